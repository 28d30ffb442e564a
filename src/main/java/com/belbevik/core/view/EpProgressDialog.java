/*
 * A title-less dialog holding only a spinner, which taps outside do not close; it is built through
 * createDialog.
 */
package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs.
 */
public class EpProgressDialog extends Dialog {

    private EpProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }

    public static EpProgressDialog createDialog(Context context) {
        return new EpProgressDialog(context);
    }
}
