/*
 * A LinearLayoutManager whose smooth scrolls run at a speed kept in millisPerInch, which
 * setSpeedSlow raises so scrolls take longer.
 */
package com.belbevik.sd.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolls can be slowed down (setSpeedSlow).
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds spent per inch of scroll; a higher value means a slower scroll.
     */
    private float millisPerInch = 25f;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setSpeedSlow() {
        // Four times the default time per inch, and there is no call that sets it back to 25.
        millisPerInch = 100f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is turned into milliseconds per pixel. Example: at densityDpi 320, the
                // default gives 25 / 320 ≈ 0.078 ms per pixel and the slowed speed gives 100 / 320
                // = 0.3125 ms per pixel.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
