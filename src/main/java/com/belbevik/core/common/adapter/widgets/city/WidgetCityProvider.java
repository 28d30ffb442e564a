/*
 * Binds CommonListBean rows to the TYPE_OSPS_DEPARTMENT view type and sets the span count to 4.
 * All other binding is inherited unchanged from BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.city;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * County and city departments, four a line.
 */
public class WidgetCityProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_OSPS_DEPARTMENT;
    }

    @Override
    protected int spanCount() {
        return 4;
    }
}
