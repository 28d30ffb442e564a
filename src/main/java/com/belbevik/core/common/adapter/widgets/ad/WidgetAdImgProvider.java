/*
 * Renders TYPE_IMG_AD rows through BaseWidgetProvider's default row with the title line hidden.
 */
package com.belbevik.core.common.adapter.widgets.ad;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * An image ad, sized by the widget's height.
 */
public class WidgetAdImgProvider extends BaseWidgetProvider<ADBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_IMG_AD;
    }

    /**
     * Returning null makes show() hide the title view.
     */
    @Override
    protected String title(ADBean item) {
        return null;
    }
}
