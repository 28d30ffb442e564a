package com.belbevik.core.sync;

/**
 * Watermark options sent with an upload.
 */
public class WaterMark {
    String text;
    String position;
}
