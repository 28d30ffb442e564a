package com.belbevik.core.common.adapter.widgets.time;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A time axis: its moments (items).
 */
public class TimelineBean extends CommonNewsBean {
}
