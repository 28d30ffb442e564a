package com.belbevik.core.common.adapter.widgets.medal;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * Medals (items).
 */
public class MedalBean extends CommonNewsBean {
}
