/*
 * Binds MedalBean rows under the TYPE_WIDGET_MEDAL view type with a span count of 4 and inherits
 * all other binding from BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.medal;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * Medals, four a line.
 */
public class WidgetMedalProvider extends BaseWidgetProvider<MedalBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_MEDAL;
    }

    @Override
    protected int spanCount() {
        return 4;
    }
}
