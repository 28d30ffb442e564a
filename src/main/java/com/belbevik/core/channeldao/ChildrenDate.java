/*
 * Child entry of a ChannelData: id, type and name, with getters only.
 */
package com.belbevik.core.channeldao;

/**
 * A sub-category of a "menu" channel.
 */
public class ChildrenDate {
    private String id;
    private String type;
    private String catename;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCatename() {
        return catename;
    }
}
