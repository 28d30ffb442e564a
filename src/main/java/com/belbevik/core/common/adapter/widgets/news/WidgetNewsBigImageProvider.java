/*
 * Article row of view type TYPE_BIG_IAMGE_NEWS that keeps NewsProvider's one-thumbnail default and
 * sets imageHeight() to 180.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * An article with one big picture.
 */
public class WidgetNewsBigImageProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_BIG_IAMGE_NEWS;
    }

    @Override
    protected int imageHeight() {
        return 180;
    }
}
