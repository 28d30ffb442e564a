package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * Reporters (items).
 */
public class JournalistSearchBean extends CommonNewsBean {
}
