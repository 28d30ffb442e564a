/*
 * Binds CommonListBean rows under TYPE_LEFT_IAMGE_NEWS. It extends BaseWidgetProvider directly,
 * not NewsProvider, so NewsProvider's thumbnail cap and source info do not apply.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * Topic entries, picture and text, one a line.
 */
public class WidgetNewsLeftImageProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_LEFT_IAMGE_NEWS;
    }
}
