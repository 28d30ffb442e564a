package com.belbevik.search;

import com.belbevik.core.common.adapter.CommonWidgetBean;

/**
 * A hot search entry: its title and the page it opens (opentype, param).
 */
public class SearchBean extends CommonWidgetBean {
}
