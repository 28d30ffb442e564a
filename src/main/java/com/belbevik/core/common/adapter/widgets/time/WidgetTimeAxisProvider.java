package com.belbevik.core.common.adapter.widgets.time;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsType;

/**
 * A time axis: its moments, one a line.
 */
public class WidgetTimeAxisProvider extends BaseWidgetProvider<TimelineBean> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_TIMELINE;
    }
}
