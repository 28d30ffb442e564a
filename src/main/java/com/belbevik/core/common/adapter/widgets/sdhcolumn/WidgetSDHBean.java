package com.belbevik.core.common.adapter.widgets.sdhcolumn;

import com.belbevik.core.common.adapter.widgets.news.NewsBean;

/**
 * An account's article, an item of a widget_subs_lists row.
 */
public class WidgetSDHBean extends NewsBean {
}
