package com.belbevik.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.belbevik.core.net.ApiConstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): the host's part of a launch. It starts the backend stand-in,
 * launches the app's launcher activity through the manifest's Application, ends the launch video
 * as a device's player would, follows each activity the app starts, and prints the screen it
 * reaches: the activity and its visible texts (a dialog's too).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Backend.start(URI.create(ApiConstance.API_CORE).getPort());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch);
        VideoView video = find(screen.getWindow().getDecorView(), VideoView.class);
        if (video != null) shadowOf(video).getOnCompletionListener().onCompletion(null);
        for (int second = 0; second < 30; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            sleep();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = show(next);
                second = 0;
            }
        }
        StringBuilder out = new StringBuilder("screen: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
    }

    private static Activity show(Intent intent) {
        try {
            Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(page, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append("  [").append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
