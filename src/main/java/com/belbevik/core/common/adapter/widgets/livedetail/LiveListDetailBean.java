package com.belbevik.core.common.adapter.widgets.livedetail;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * Portrait lives (items).
 */
public class LiveListDetailBean extends CommonNewsBean {
}
