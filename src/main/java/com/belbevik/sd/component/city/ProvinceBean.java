package com.belbevik.sd.component.city;

/**
 * A city the city channel can show.
 */
public class ProvinceBean {
    private String id;
    private String catename;

    public String getId() {
        return id;
    }

    public String getCatename() {
        return catename;
    }
}
