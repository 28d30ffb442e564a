/*
 * Maps CommonListBean rows of view type TYPE_EDU onto BaseWidgetProvider with a span count of 4,
 * and changes nothing else about how the row is bound.
 */
package com.belbevik.core.common.adapter.widgets.edu;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Education categories, four a line.
 */
public class WidgetEduProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_EDU;
    }

    @Override
    protected int spanCount() {
        return 4;
    }
}
