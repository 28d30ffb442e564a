/*
 * Binds CommonListBean rows under TYPE_WIDGET_COMMON_THREE with a span count of 3. It is the
 * three-span counterpart of WidgetProjectProvider's two.
 */
package com.belbevik.core.common.adapter.widgets.thinktank;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Cards, three a line.
 */
public class WidgetThinkTankProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_COMMON_THREE;
    }

    @Override
    protected int spanCount() {
        return 3;
    }
}
