/*
 * Binds CommonListBean rows under TYPE_COMMON_HORIZONTAL_LIVE with a span count of 0, the same
 * value the other single-line providers here return.
 */
package com.belbevik.core.common.adapter.widgets.sport;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Landscape lives in one scrolling line.
 */
public class WidgetSportProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_COMMON_HORIZONTAL_LIVE;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
