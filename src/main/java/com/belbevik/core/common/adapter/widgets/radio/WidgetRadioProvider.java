/*
 * Binds CommonListBean rows under the TYPE_RADIO view type with a span count of 0. Nothing else of
 * BaseWidgetProvider is overridden.
 */
package com.belbevik.core.common.adapter.widgets.radio;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Radio stations in one scrolling line.
 */
public class WidgetRadioProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_RADIO;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
