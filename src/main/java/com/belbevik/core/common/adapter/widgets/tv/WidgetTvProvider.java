/*
 * Binds CommonListBean rows under the TYPE_TV view type with a span count of 0. Nothing else of
 * BaseWidgetProvider is overridden.
 */
package com.belbevik.core.common.adapter.widgets.tv;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * TV channels in one scrolling line.
 */
public class WidgetTvProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_TV;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
