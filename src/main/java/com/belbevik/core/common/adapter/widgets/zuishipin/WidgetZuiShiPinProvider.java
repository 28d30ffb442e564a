/*
 * Binds CommonListBean rows under the TYPE_SNAPSHOT view type with a span count of 0. The view
 * type and the span are the only hooks it overrides.
 */
package com.belbevik.core.common.adapter.widgets.zuishipin;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Short videos in one scrolling line.
 */
public class WidgetZuiShiPinProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_SNAPSHOT;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
