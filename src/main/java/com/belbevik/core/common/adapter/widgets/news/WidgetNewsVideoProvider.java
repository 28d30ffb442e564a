package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A video article: its cover, big; a tap opens it.
 */
public class WidgetNewsVideoProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_VEDIO_NEWS;
    }

    @Override
    protected int imageHeight() {
        return 180;
    }
}
