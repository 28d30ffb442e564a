package com.belbevik.core.common.adapter.widgets.nav;

import com.belbevik.core.common.adapter.CommonWidgetBean;

/**
 * An item of a widget row (a WidgetFunctionsList's functions, and the other list rows' items):
 * its icon, title and the page it opens.
 */
public class FunctionBean extends CommonWidgetBean {
    private String image;

    public String getImage() {
        return image;
    }
}
