/*
 * Binds LiveListDetailBean rows under TYPE_COMMON_VERTICAL_LIVE and overrides the span count to 3.
 * Other hooks, such as images and info, stay the base provider's.
 */
package com.belbevik.core.common.adapter.widgets.livedetail;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * Portrait lives, three a line.
 */
public class WidgetLiveVerticalDetailProvider extends BaseWidgetProvider<LiveListDetailBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_COMMON_VERTICAL_LIVE;
    }

    @Override
    protected int spanCount() {
        return 3;
    }
}
