/*
 * Checks small core helpers: JSONUtils dotted-path lookups, AppUtils meta-data defaults, both
 * double-click guards, and that the user and cookies persist across a fresh BaseApp. restartApp
 * attaches a new BaseApp to the running application's base context and calls onCreate, so whatever
 * it sees must have been persisted.
 */
package com.belbevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.belbevik.AppTest;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.JSONUtils;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.util.NoDoubleClickUtils;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class FoundationRulesTest extends AppTest {

    @Test
    public void jsonDottedPaths() throws Exception {
        // "data.ad_mine" gives "7" and the number 3 reads as "3". A missing key, a path through a
        // string, or text that is not JSON all give null, and filterArray gives null when the path
        // names an object.
        String json = "{\"data\":{\"ad_mine\":\"7\",\"n\":3},\"list\":[1]}";
        assertEquals("7", JSONUtils.filterString(json, "data.ad_mine"));
        assertEquals("3", JSONUtils.filterString(json, "data.n"));
        assertNull(JSONUtils.filterString(json, "data.bg_my_top"));
        assertNull(JSONUtils.filterString(json, "data.ad_mine.x"));
        assertNull(JSONUtils.filterString("not json", "data"));
        assertEquals(1, JSONUtils.filterArray(new JSONObject(json), "list").length());
        assertNull(JSONUtils.filterArray(new JSONObject(json), "data"));
    }

    @Test
    public void absentMetaDataReadsAsEmptyAndZero() {
        assertEquals("", AppUtils.getMeta("NoSuchMeta"));
        assertEquals(0, AppUtils.getMetaData("NoSuchMeta"));
    }

    @Test
    public void repeatTapsWithinTheIntervalAreDropped() {
        int[] taps = new int[1];
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                taps[0]++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, taps[0]);
        // 800 ms later a tap counts again, so the listener's interval is no more than 800 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        listener.onClick(view);
        assertEquals(2, taps[0]);

        // NoDoubleClickUtils keeps its own last time: the first call is not a repeat, an immediate
        // second one is.
        assertFalse(NoDoubleClickUtils.isDoubleClick());
        assertTrue(NoDoubleClickUtils.isDoubleClick());
    }

    @Test
    public void userAndCookiesOutliveARestart() {
        UserEntity user = new Gson().fromJson("{\"id\":7,\"nickname\":\"n\"}", UserEntity.class);
        BaseApp.getInstance().setUserEntity(user);
        HttpUrl url = HttpUrl.get("http://localhost:1/member/login");
        // The Max-Age=0 cookie is already expired, so only "sid" is loaded after the restart.
        new CookieJarImpl().saveFromResponse(url, Arrays.asList(
                Cookie.parse(url, "sid=abc; Max-Age=60; Path=/"),
                Cookie.parse(url, "old=1; Max-Age=0; Path=/")));

        restartApp();
        assertEquals(7, BaseApp.getInstance().getUserEntity().getId());
        CookieJarImpl jar = new CookieJarImpl();
        assertEquals(Arrays.asList("sid"), Arrays.asList(jar.loadForRequest(url).stream().map(Cookie::name).toArray()));

        // After the store is cleared and the user set to null, a restart finds neither.
        jar.getCookieStore().removeAllCookie();
        BaseApp.getInstance().setUserEntity(null);
        restartApp();
        assertTrue(jar.loadForRequest(url).isEmpty());
        assertNull(BaseApp.getInstance().getUserEntity());
    }

    private static void restartApp() {
        // Attaches through Application's attach by reflection so the new BaseApp has a base
        // context before onCreate runs.
        BaseApp app = new BaseApp();
        ReflectionHelpers.callInstanceMethod(android.app.Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
    }
}
