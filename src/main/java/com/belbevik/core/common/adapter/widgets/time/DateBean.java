package com.belbevik.core.common.adapter.widgets.time;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A day's heading (title).
 */
public class DateBean extends CommonNewsBean {
}
