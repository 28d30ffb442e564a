/*
 * Pairs WidgetLiveBean rows with the TYPE_CHUANGQI_LIVE view type and leaves every other hook of
 * BaseWidgetProvider at its default.
 */
package com.belbevik.core.common.adapter.widgets.live;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A live card.
 */
public class WidgetLiveProvider extends BaseWidgetProvider<WidgetLiveBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_CHUANGQI_LIVE;
    }
}
