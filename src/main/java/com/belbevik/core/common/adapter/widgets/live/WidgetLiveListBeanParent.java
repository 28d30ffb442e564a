package com.belbevik.core.common.adapter.widgets.live;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * The day's lives (items).
 */
public class WidgetLiveListBeanParent extends CommonNewsBean {
}
