/*
 * Lets a list item report its view type and its id string.
 */
package com.belbevik.core.common.adapter;

public interface CommonNewsDelegate {
    int getCommonNewsItemType();

    String getCommonNewsItemID();
}
