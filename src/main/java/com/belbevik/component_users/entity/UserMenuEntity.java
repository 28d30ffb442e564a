package com.belbevik.component_users.entity;

import com.google.gson.JsonObject;

/**
 * A configured menu entry; display "none" hides it, "login" shows it to a signed-in user only.
 */
public class UserMenuEntity {
    private int id;
    private JsonObject icon;
    private String name;
    private JsonObject label;
    private String opentype;
    private String param;
    private String arrow;
    private JsonObject extra;
    private String display;
    private String itemType;

    public String getName() {
        return name;
    }

    public String getDisplay() {
        return display;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
