/*
 * A link span for the agreement line. A tap opens the web screen with the chosen document's
 * address and a title built from the span text. The span is drawn in a fixed blue with no
 * underline.
 */
package com.belbevik.component_login;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbevik.core.util.AtyIntent;
import com.google.gson.JsonObject;

/**
 * A link in the agreement line: type 1 opens the user agreement, 2 the privacy policy (their
 * addresses are settings).
 */
public class TextSpan extends ClickableSpan {
    private final int type;
    private final String text;

    public TextSpan(int type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public void onClick(@NonNull View widget) {
        JsonObject json = new JsonObject();
        // Any type other than 1 falls through to the privacy policy address.
        json.addProperty("url", widget.getContext().getString(type == 1 ? R.string.user_agreement_url : R.string.privacy_policy_url));
        // Strips the book-title brackets, so a span text of 《Terms》 gives the title Terms.
        json.addProperty("title", text.replaceAll("[《》]", ""));
        AtyIntent.to("web", json.toString());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replaces ClickableSpan's default link colour and underline.
        ds.setColor(Color.parseColor("#32A4DF"));
        ds.setUnderlineText(false);
    }
}
