package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.Map;

/**
 * Stand-in for LoadSir's LoadService: puts the target view in a frame that takes its place in its
 * parent; showCallback shows a registered Callback's layout instead of it, showSuccess the target.
 */
public class LoadService {
    private final View target;
    private final FrameLayout frame;
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private View callbackView;

    LoadService(View target, Map<Class<? extends Callback>, Callback> callbacks) {
        this.target = target;
        this.callbacks = callbacks;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccess() {
        if (callbackView != null) {
            frame.removeView(callbackView);
            callbackView = null;
        }
        target.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on whatever thread calls it, unlike LoadSir, which posts the switch to the main thread
     * when called off it, so a caller on a worker thread must post it here itself.
     */
    public void showCallback(Class<? extends Callback> callback) {
        Callback page = callbacks.get(callback);
        if (page == null) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", callback.getSimpleName()));
        }
        if (callbackView != null) frame.removeView(callbackView);
        callbackView = page.createView(frame.getContext(), frame);
        frame.addView(callbackView);
        target.setVisibility(View.INVISIBLE);
    }
}
