package com.belbevik.core.common.adapter.widgets.paike;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A circle post: its text (title) and pictures (items).
 */
public class QuanziBean extends CommonNewsBean {
}
