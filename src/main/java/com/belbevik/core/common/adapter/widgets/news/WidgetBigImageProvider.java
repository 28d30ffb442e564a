package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A special topic: its cover, big, and title.
 */
public class WidgetBigImageProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_TEXT_ZT;
    }

    @Override
    protected int imageHeight() {
        return 180;
    }
}
