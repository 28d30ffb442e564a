package com.belbevik.core.common.adapter.widgets.politics.bean;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A discussion's head: its title and topics (items).
 */
public class JournaTopBean extends CommonNewsBean {
}
