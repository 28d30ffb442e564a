package com.belbevik.sd.jpush;

import com.belbevik.core.common.adapter.CommonWidgetBean;

/**
 * The extras of a push: the page it opens (opentype, param).
 */
public class MessageExtras extends CommonWidgetBean {
}
