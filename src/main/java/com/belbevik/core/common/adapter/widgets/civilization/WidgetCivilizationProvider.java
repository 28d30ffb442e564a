/*
 * Ties CommonListBean rows to the TYPE_OSPS_ACTIVITY view type with a span count of 2. Layout and
 * binding otherwise come unchanged from BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.civilization;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Activities, two a line.
 */
public class WidgetCivilizationProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_OSPS_ACTIVITY;
    }

    @Override
    protected int spanCount() {
        return 2;
    }
}
