/*
 * Sets the title font on a TextView. The font is loaded from assets once and the same Typeface is
 * reused on every later call.
 */
package com.belbevik.core.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's title font, assets/fonts/title.ttf.
 */
public class SDTypeFaces {
    private static Typeface title;

    public static void setTitleTypeface(TextView view) {
        if (title == null) {
            title = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/title.ttf");
        }
        view.setTypeface(title);
    }
}
