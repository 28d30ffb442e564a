/*
 * Binds ProjectGroupBean rows under the TYPE_WIDGET_SUBJECTS_GROUP view type with a span count of
 * 2 and inherits the rest from BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.project;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A group of topics, two a line.
 */
public class WidgetProjectGroupProvider extends BaseWidgetProvider<ProjectGroupBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_WIDGET_SUBJECTS_GROUP;
    }

    @Override
    protected int spanCount() {
        return 2;
    }
}
