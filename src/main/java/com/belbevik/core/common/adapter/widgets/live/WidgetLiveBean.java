package com.belbevik.core.common.adapter.widgets.live;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A live card: its title and lives (items).
 */
public class WidgetLiveBean extends CommonNewsBean {
}
