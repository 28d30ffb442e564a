/*
 * Binds CommonListBean rows under the TYPE_PAIKE view type with a span count of 2. All other
 * binding is inherited unchanged from BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.paike;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Snapshot works, two a line.
 */
public class WidgetPaikeProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_PAIKE;
    }

    @Override
    protected int spanCount() {
        return 2;
    }
}
