/*
 * Binds DateBean rows under the TYPE_TIMELINE_NEWS_DATE view type and keeps every default of
 * BaseWidgetProvider.
 */
package com.belbevik.core.common.adapter.widgets.time;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A day's heading.
 */
public class WidgetDateProvider extends BaseWidgetProvider<DateBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_TIMELINE_NEWS_DATE;
    }
}
