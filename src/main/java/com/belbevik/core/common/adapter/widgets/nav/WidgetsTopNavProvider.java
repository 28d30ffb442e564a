/*
 * Binds WidgetFunctionsList rows under the TYPE_WIDGET_FUNCTIONS view type and sets the span count
 * to 4. All other binding is inherited unchanged.
 */
package com.belbevik.core.common.adapter.widgets.nav;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * Function entries, icon over label, four a line.
 */
public class WidgetsTopNavProvider extends BaseWidgetProvider<WidgetFunctionsList> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_FUNCTIONS;
    }

    @Override
    protected int spanCount() {
        return 4;
    }
}
