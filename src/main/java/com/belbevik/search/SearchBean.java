package com.belbevik.search;

/**
 * A hot search entry: its title and the page it opens.
 */
public class SearchBean {
    private String title;
    private String opentype;
    private String param;

    public String getTitle() {
        return title;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }
}
