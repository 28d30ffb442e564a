/*
 * Timeline article row with no thumbnails, whose info text is the publish time instead of the
 * source.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A timeline article: its publish time and title.
 */
public class WidgetTimelineNewsProvider extends NewsProvider {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_TIMELINE_NEWS;
    }

    @Override
    protected int imageCount() {
        return 0;
    }

    @Override
    protected String info(NewsBean item) {
        // Items must be TimelineNewsBean, or the cast throws ClassCastException. The value is
        // converted from seconds to the milliseconds that Date expects.
        long time = ((TimelineNewsBean) item).getPublish_at_time() * 1000;
        // Formats month-day and 24-hour time, with no year, in the device's default time zone.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
