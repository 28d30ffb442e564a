package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A list video: its cover, big; a tap opens it.
 */
public class WidgetNewsListVideoProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_LIST_VEDIO_NEWS;
    }

    @Override
    protected int imageHeight() {
        return 180;
    }
}
