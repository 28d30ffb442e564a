package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for EasyFloat (com.lzf.easyfloat is not served by any registry here): a floating view
 * laid over an activity's content, shown, looked up and dismissed by its tag.
 */
public class EasyFloat {
    private static final Map<String, View> FLOATS = new HashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean isShow(String tag) {
        View view = FLOATS.get(tag);
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public static void dismiss(String tag) {
        View view = FLOATS.remove(tag);
        if (view != null && view.getParent() != null) {
            // like a window's removal, safe while the activity lays out (a fragment may pause then)
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.post(() -> parent.removeView(view));
        }
    }

    public static class Builder {
        private final Activity activity;
        private String tag = "default";
        private View view;
        private int gravity = Gravity.END | Gravity.BOTTOM;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(View view) {
            this.view = view;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public void show() {
            dismiss(tag);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
            FLOATS.put(tag, view);
        }
    }
}
