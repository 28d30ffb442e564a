package com.belbevik.core.bean;

import java.io.Serializable;

/**
 * The latest version the server offers: its name (e.g. "1.2.0"), the APK's url, the notes and
 * whether the update can't be put off.
 */
public class UpdateBean implements Serializable {
    private String version;
    private String url;
    private String notes;
    private boolean force;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isForce() {
        return force;
    }
}
