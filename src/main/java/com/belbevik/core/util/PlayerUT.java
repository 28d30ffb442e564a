/*
 * Pauses carousel videos inside RecyclerView rows as the rows leave the window, by walking each
 * detached row's view tree.
 */
package com.belbevik.core.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.core.view.VideoView;

public class PlayerUT {

    /** Pauses the videos of a list row that scrolls out of view. */
    public static void smoothScrollForRecycle(RecyclerView recyclerView, Fragment fragment) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            // Nothing happens on attach, so a paused video stays paused when its row scrolls back.
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                pause(view);
            }
        });
    }

    private static void pause(View view) {
        // The VideoView test must come first: that class is itself a FrameLayout, so checking
        // ViewGroup first would descend into it instead of pausing it.
        if (view instanceof VideoView) {
            ((VideoView) view).pause();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pause(((ViewGroup) view).getChildAt(i));
        }
    }
}
