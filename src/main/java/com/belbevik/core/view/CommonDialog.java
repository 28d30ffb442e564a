/*
 * Builds an AlertDialog through chained setters and routes both buttons and dismissal to one
 * OnClickBottomListener, which must be set before show.
 */
package com.belbevik.core.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message with two buttons; a tap goes to the listener and leaves the dialog open.
 */
public class CommonDialog extends AlertDialog {
    private OnClickBottomListener listener;

    public CommonDialog(Context context) {
        super(context);
        setOnDismissListener(dialog -> listener.onDialogDismiss());
    }

    public CommonDialog setTitle(String title) {
        setMessage(title);
        return this;
    }

    public CommonDialog setNegtive(String text) {
        // A null listener still makes AlertDialog create the button; its real handler is set in
        // show.
        setButton(BUTTON_NEGATIVE, text, (OnClickListener) null);
        return this;
    }

    public CommonDialog setPositive(String text) {
        setButton(BUTTON_POSITIVE, text, (OnClickListener) null);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Handlers go on after super.show() because getButton gives a button only once the dialog
        // is created. Setting the view's own click listener bypasses AlertDialog's dismiss on tap.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> listener.onPositiveClick());
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> listener.onNegativeClick());
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();

        void onDialogDismiss();
    }
}
