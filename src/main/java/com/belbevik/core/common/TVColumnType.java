/*
 * Two column kinds, TV and radio, with no further data.
 */
package com.belbevik.core.common;

public enum TVColumnType {
    TV, RADIO
}
