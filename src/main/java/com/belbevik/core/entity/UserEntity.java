/*
 * Read-only holder for the member record: five fields with getters and no setters, so a changed
 * member needs a new instance.
 */
package com.belbevik.core.entity;

import java.util.List;

/**
 * The signed-in member as the server sends it.
 */
public class UserEntity {
    private int id;
    private String phone;
    private String nickname;
    /**
     * Stays false unless the source sets it, since that is the boolean default.
     */
    private boolean needPassword;
    private List<String> menu;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public List<String> getMenu() {
        return menu;
    }
}
