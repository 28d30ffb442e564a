package com.belbevik.core.common.adapter.widgets;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A widget row of any other type: its title and items.
 */
public class CommonListBean extends CommonNewsBean {
}
