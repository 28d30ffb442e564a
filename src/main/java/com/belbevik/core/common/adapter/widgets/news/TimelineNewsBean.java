package com.belbevik.core.common.adapter.widgets.news;

/**
 * An article of a timeline channel; its publish time (epoch seconds) is the paging cursor.
 */
public class TimelineNewsBean extends NewsBean {
    private long publish_at_time;

    public long getPublish_at_time() {
        return publish_at_time;
    }
}
