/*
 * Carries upload parameters and an optional watermark, stamping each instance with a fresh random
 * UUID string as its upload id.
 */
package com.belbevik.core.sync;

import java.util.UUID;

public class UpLoadBean {
    String orgid;
    String group;
    String pathConfig;
    String uploadId;
    WaterMark watermark;

    /**
     * Leaves watermark null.
     */
    public UpLoadBean(String group, String orgid, String pathConfig) {
        this.group = group;
        this.orgid = orgid;
        this.pathConfig = pathConfig;
        // Concatenating with "" converts the UUID through its toString form.
        this.uploadId = UUID.randomUUID() + "";
    }

    public UpLoadBean(String group, String orgid, String pathConfig, WaterMark water) {
        this.group = group;
        this.orgid = orgid;
        this.pathConfig = pathConfig;
        this.uploadId = UUID.randomUUID() + "";
        this.watermark = water;
    }
}
