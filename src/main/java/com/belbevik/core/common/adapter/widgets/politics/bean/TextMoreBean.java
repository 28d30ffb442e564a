package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A "more" line: its title and the list it opens.
 */
public class TextMoreBean extends CommonNewsBean {
}
