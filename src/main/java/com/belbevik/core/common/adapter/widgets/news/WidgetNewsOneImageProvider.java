/*
 * Article row of view type TYPE_ONE_IAMGE_NEWS that keeps NewsProvider's default of one thumbnail
 * and the source as info.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * An article with one picture.
 */
public class WidgetNewsOneImageProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_ONE_IAMGE_NEWS;
    }
}
