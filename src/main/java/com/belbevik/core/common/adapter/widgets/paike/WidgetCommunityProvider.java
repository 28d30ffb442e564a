package com.belbevik.core.common.adapter.widgets.paike;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A circle post: its text and pictures, three a line.
 */
public class WidgetCommunityProvider extends BaseWidgetProvider<QuanziBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_QUANZI;
    }

    @Override
    protected int spanCount() {
        return 3;
    }
}
