/*
 * Binds CommonListBean rows under TYPE_WIDGET_SUBJECTS2 with a span count of 0, the same value
 * WidgetRadioProvider, WidgetTvProvider and the other single-line providers return.
 */
package com.belbevik.core.common.adapter.widgets.project;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Topics in one scrolling line.
 */
public class WidgetProject2Provider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_SUBJECTS2;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
