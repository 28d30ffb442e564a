package com.belbevik.core.common.adapter.widgets.nav;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * A row of function entries; the entries are its items (FunctionBean).
 */
public class WidgetFunctionsList extends CommonNewsBean {
}
