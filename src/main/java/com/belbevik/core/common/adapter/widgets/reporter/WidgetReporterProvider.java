/*
 * Binds JournalistSearchBean rows from the politics bean package under TYPE_WIDGET_SUBS_ONE, with
 * a span count of 0. Nothing else of BaseWidgetProvider is overridden.
 */
package com.belbevik.core.common.adapter.widgets.reporter;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.politics.bean.JournalistSearchBean;

/**
 * Reporters in one scrolling line.
 */
public class WidgetReporterProvider extends BaseWidgetProvider<JournalistSearchBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_SUBS_ONE;
    }

    @Override
    protected int spanCount() {
        return 0;
    }
}
