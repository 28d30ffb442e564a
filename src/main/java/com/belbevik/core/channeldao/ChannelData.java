/*
 * A channel record with an id, type, param, display name, sort value and optional children. The
 * constructor sets only sort and name; the other fields are set through setters or filled from
 * parsed data.
 */
package com.belbevik.core.channeldao;

import java.util.List;

/**
 * A news channel: type says how its feed is asked for ("menu" channels list children).
 */
public class ChannelData {
    private String id;
    private String type;
    private String param;
    private String catename;
    private int sort;
    /**
     * Null unless the data carried children; there is no setter for it.
     */
    private List<ChildrenDate> children;

    public ChannelData(int sort, String catename) {
        this.sort = sort;
        this.catename = catename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public List<ChildrenDate> getChildren() {
        return children;
    }
}
