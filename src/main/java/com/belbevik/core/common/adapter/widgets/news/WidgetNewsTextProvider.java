/*
 * Article row of view type TYPE_TEXT_NEWS. An imageCount() of 0 makes images() return an empty
 * list, or null when the item has no thumbnail list.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * An article, text only.
 */
public class WidgetNewsTextProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_TEXT_NEWS;
    }

    @Override
    protected int imageCount() {
        return 0;
    }
}
