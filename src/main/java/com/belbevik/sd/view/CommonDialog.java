/*
 * A chainable dialog built on layout sd_dialog_common: the constructor finds its views and wires
 * both buttons and the dismissal to one OnClickBottomListener, and the setters fill in text and
 * show or hide parts. The listener is read when each event happens, so it may be set before or
 * after show(); with none set, taps do nothing.
 */
package com.belbevik.sd.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belbevik.sd.R;

/**
 * Title, message and one or two buttons. A button tap only tells the listener; the caller
 * dismisses. onDialogDissmiss comes on every dismissal.
 */
public class CommonDialog extends Dialog {
    private final TextView title, message, negtive, positive;
    private final View close;
    private OnClickBottomListener listener;

    public CommonDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature once content has
        // been set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sd_dialog_common);
        title = findViewById(R.id.dialog_title);
        message = findViewById(R.id.dialog_message);
        negtive = findViewById(R.id.dialog_negtive);
        positive = findViewById(R.id.dialog_positive);
        close = findViewById(R.id.dialog_close);
        positive.setOnClickListener(v -> {
            if (listener != null) listener.onPositiveClick();
        });
        negtive.setOnClickListener(v -> {
            if (listener != null) listener.onNegtiveClick();
        });
        // Runs for dismiss() and cancel alike, including back presses and outside taps; a later
        // setOnDismissListener call replaces this one and silences onDialogDissmiss.
        setOnDismissListener(d -> {
            if (listener != null) listener.onDialogDissmiss();
        });
    }

    public CommonDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setTitleInt(int text) {
        return setTitle(getContext().getString(text));
    }

    /**
     * Takes a string resource id, whereas setTitle takes text and setMessageHtml takes HTML.
     */
    public CommonDialog setMessage(int text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setMessageHtml(String html) {
        message.setText(Html.fromHtml(html));
        message.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        // true hides the negative button and leaves the positive one as it is.
        negtive.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setCancle(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CommonDialog setPositive(String text) {
        positive.setText(text);
        return this;
    }

    public CommonDialog setNegtive(String text) {
        negtive.setText(text);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Not chainable. The close view only runs onClose and dismisses the dialog only if onClose
     * does so itself.
     */
    public void showClose(boolean show, View.OnClickListener onClose) {
        close.setVisibility(show ? View.VISIBLE : View.GONE);
        close.setOnClickListener(onClose);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void onDialogDissmiss();
    }
}
