/*
 * Binds CommonListBean rows under the TYPE_WIDGET_SUBS_FOUR view type and overrides nothing else,
 * so the span count and binding are the base provider's defaults.
 */
package com.belbevik.core.common.adapter.widgets.politics;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Inquiry entries, one a line.
 */
public class WidgetPoliticsProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_SUBS_FOUR;
    }
}
