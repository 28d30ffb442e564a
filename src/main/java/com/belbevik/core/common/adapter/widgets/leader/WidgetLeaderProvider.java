/*
 * Serves the TYPE_WIDGET_SUBS_FIVE view type with CommonListBean rows and a span count of 4. The
 * rest of the binding is inherited from BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.leader;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Service entries, four a line.
 */
public class WidgetLeaderProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_SUBS_FIVE;
    }

    @Override
    protected int spanCount() {
        return 4;
    }
}
