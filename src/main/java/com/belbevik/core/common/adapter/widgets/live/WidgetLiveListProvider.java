/*
 * Binds WidgetLiveListBeanParent rows under TYPE_WIDGET_DAYLIVE. Only the view type is overridden,
 * so the span count and binding are the base provider's defaults.
 */
package com.belbevik.core.common.adapter.widgets.live;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * The day's lives, one a line.
 */
public class WidgetLiveListProvider extends BaseWidgetProvider<WidgetLiveListBeanParent> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_DAYLIVE;
    }
}
