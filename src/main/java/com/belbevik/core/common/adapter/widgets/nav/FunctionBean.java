package com.belbevik.core.common.adapter.widgets.nav;

import com.belbevik.core.common.adapter.CommonWidgetBean;

/**
 * One function entry of a WidgetFunctionsList: its icon, title and the page it opens.
 */
public class FunctionBean extends CommonWidgetBean {
    private String image;

    public String getImage() {
        return image;
    }
}
