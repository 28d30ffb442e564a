/*
 * Binds CommonListBean rows under TYPE_WIDGET_SUBS_THREE with a span count of 0, unlike
 * WidgetSdhProvider's 2. All other binding is inherited.
 */
package com.belbevik.core.common.adapter.widgets.sdh;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Accounts in one scrolling line.
 */
public class WidgetSdhSubscribeProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_SUBS_THREE;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
