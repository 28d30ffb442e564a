/*
 * Reads the display width in pixels from the context's display metrics.
 */
package com.belbevik.component_politics.askJourna.utils;

import android.content.Context;

public class ScreenUtils {

    /** In pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
