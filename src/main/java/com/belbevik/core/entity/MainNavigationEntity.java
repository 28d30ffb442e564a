package com.belbevik.core.entity;

/**
 * A bottom navigation entry: its tab (opentype, param), title, icon (an asset or a Lottie url)
 * and style ("plus" for the raised centre entry).
 */
public class MainNavigationEntity {
    private String opentype;
    private String param;
    private String title;
    private String icon;
    private String style;

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getStyle() {
        return style;
    }
}
