package com.belbevik.core.common.adapter.widgets.ad;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * An ad row: its ads' images and titles (the widget's title is the banner's title position, not shown).
 */
public class WidgetADMoreProvider extends BaseWidgetProvider<ADBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_AD;
    }

    @Override
    protected String title(ADBean item) {
        return null;
    }
}
