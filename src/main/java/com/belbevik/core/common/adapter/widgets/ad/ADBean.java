package com.belbevik.core.common.adapter.widgets.ad;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * An ad or picture carousel row; its items are WidgetBannerBean. title holds where a page's title
 * goes ("left", "right", "center", "none").
 */
public class ADBean extends CommonNewsBean {
    private String style;
    private String indicator;
    private int speed;

    public String getStyle() {
        return style;
    }

    public String getIndicator() {
        return indicator;
    }

    public int getSpeed() {
        return speed;
    }
}
