/*
 * Binds CommonListBean rows under TYPE_WIDGET_SUBS_SIX with a span count of 2. Its sibling
 * WidgetSdhSubscribeProvider uses the same bean with a span count of 0.
 */
package com.belbevik.core.common.adapter.widgets.sdh;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Large service cards, two a line.
 */
public class WidgetSdhProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_SUBS_SIX;
    }

    @Override
    protected int spanCount() {
        return 2;
    }
}
