package com.belbevik.core.view;

import android.app.Activity;
import android.view.Gravity;

/**
 * The big floating entry a page may have, in the middle of the activity; shown on the first visit
 * of a run (isFirst).
 */
public class FloatWindowBigView extends FloatWindowView {
    private static final FloatWindowBigView INSTANCE = new FloatWindowBigView();
    private static boolean first = true;

    private FloatWindowBigView() {
        super("float_big", Gravity.CENTER, 280);
    }

    public static FloatWindowBigView newInstance(Activity activity) {
        INSTANCE.activity = activity;
        return INSTANCE;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        FloatWindowBigView.first = first;
    }

    public void showCus(String page) {
        showCus(page, null);
    }
}
