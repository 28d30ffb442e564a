package com.belbevik.core.common.adapter.widgets.notice;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * Notices (items).
 */
public class WidgetNoticeList extends CommonNewsBean {
}
