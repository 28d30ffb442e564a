/*
 * Binds CommonListBean rows under TYPE_WIDGET_COMMON_TWO with a span count of 2.
 * WidgetThinkTankProvider is its counterpart with a span count of 3.
 */
package com.belbevik.core.common.adapter.widgets.project;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Cards, two a line.
 */
public class WidgetProjectProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_COMMON_TWO;
    }

    @Override
    protected int spanCount() {
        return 2;
    }
}
