/*
 * Binds WidgetNoticeList rows under TYPE_WIDGET_BULLETIN and overrides only the view type, so the
 * span count and binding are BaseWidgetProvider's defaults.
 */
package com.belbevik.core.common.adapter.widgets.notice;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * Notices, one a line.
 */
public class WidgetNoticeProvider extends BaseWidgetProvider<WidgetNoticeList> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_BULLETIN;
    }
}
