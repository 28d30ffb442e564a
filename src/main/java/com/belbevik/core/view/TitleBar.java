/*
 * A FrameLayout built in code, with a back icon at the start and a centred title set through
 * setMiddleTitle.
 */
package com.belbevik.core.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevik.core.R;

/**
 * A screen's title bar: a back control that closes the screen, and the title in the middle.
 */
public class TitleBar extends FrameLayout {
    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        // The cast needs the bar to sit in an Activity's views; tapping back finishes that
        // Activity.
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        // Centred in the whole bar, so the back icon's width doesn't shift the title.
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMiddleTitle(String text) {
        title.setText(text);
    }
}
