package com.belbevik.core.util;

import android.os.SystemClock;

public class NoDoubleClickUtils {
    /** Taps closer together than this count as one. */
    static final long INTERVAL = 800;
    private static long lastClickTime = -INTERVAL;

    /**
     * true when the previous tap was less than INTERVAL ago.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean doubled = now - lastClickTime < INTERVAL;
        if (!doubled) {
            lastClickTime = now;
        }
        return doubled;
    }
}
