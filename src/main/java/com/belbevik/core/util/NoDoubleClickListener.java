package com.belbevik.core.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a repeat tap that comes within NoDoubleClickUtils.INTERVAL of the last one it passed on.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long lastClickTime = -NoDoubleClickUtils.INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= NoDoubleClickUtils.INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
