/*
 * Plain field holder with getters. Only type, opentype and param can change after parsing, through
 * setters. open_name, cate_id, path and userName have no accessors here.
 */
package com.belbevik.core.common.adapter;

/**
 * The JSON fields every widget row shares. A subclass must not declare a field of the same name.
 */
public class CommonWidgetBean {
    private String id;
    private String type;
    private String title;
    private String opentype;
    private String param;
    private int height;
    private String open_name;
    private String cate_id;
    private String path;
    private String userName;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getOpentype() {
        return opentype;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Design height in dp that BaseWidgetProvider scales to the screen width. It is 0 when absent,
     * which makes the row wrap its content.
     */
    public int getHeight() {
        return height;
    }
}
