package com.belbevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.channeldao.TopDatabase;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.util.NoDoubleClickUtils;
import com.belbevik.stub.Backend;
import com.belbevik.stub.ShadowMMKV;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs the app under Robolectric against the backend stand-in, reset for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(URI.create(ApiConstance.API_CORE).getPort());
        backend.reset();
    }

    @After
    public void resetStaticState() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // Robolectric runs no @Resetter of a shadow named in robolectric.properties: a stored user
        // or session would reach the next test
        ShadowMMKV.reset();
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", -10000L);
        TopDatabase.getInstance().clearAllTables();
        // FileProvider keeps the first test's data folder
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // ButterKnife re-enables clicks by a post that a test's end drops
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds (responses arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Gives a route whose page is not part of this program a page, so a test sees it opened. */
    @SuppressWarnings("unchecked")
    public static void pageOutside(String path) {
        try {
            Map<String, RouteMeta> routes = (Map<String, RouteMeta>) ReflectionHelpers.getStaticField(
                    Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
            routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A server session for the user, in the app's cookie jar, as a login leaves it. */
    protected void session(int userId) throws IOException {
        backend.route("/test/signin", r -> {
            r.signIn(r.intParam("id", 0));
            return Backend.ok(null);
        });
        new OkHttpClient.Builder().cookieJar(BaseApi.COOKIE_JAR).build()
                .newCall(new Request.Builder().url(ApiConstance.API_CORE + "test/signin?id=" + userId).build()).execute().close();
    }

    /** Waits for the next activity the app starts. */
    public static Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** Shows the fragment in an activity of its own. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The next activity the app started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
