/*
 * Launches MainAty under Robolectric and checks the first-run agreement dialogs and start-up
 * requests, the bottom bar built from the theme's navs, push and link intents, double-back exit,
 * and the version-check interval. Tests edit MMKV and backend.data before calling start, so the
 * activity's requests see those values. The main field holds the latest activity, and the nav and
 * shown helpers read it. await polls until asynchronous start-up work has landed.
 */
package com.belbevik.sd.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.AppTest;
import com.belbevik.component_others.activity.PaikeFragment;
import com.belbevik.component_users.MeFragment;
import com.belbevik.component_users.MessageFragment;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.countyserver.CountyServerFgt;
import com.belbevik.core.service.RadioService;
import com.belbevik.core.vm.AtyIntentViewModel;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.news.NewsFragment;
import com.belbevik.sd.component.main.top.TopFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** M1-M6: the main screen as the app starts it. */
public class MainAtyTest extends AppTest {
    /**
     * Replaced on each start, so after a relaunch the helpers read the new activity.
     */
    private MainAty main;

    private MainAty start(Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        main = Robolectric.buildActivity(MainAty.class, intent).setup().get();
        return main;
    }

    private static void tap(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
    }

    /**
     * A bar child wrapped in a FrameLayout keeps its nav view as the second child (index 1). Any
     * other child is the nav view itself.
     */
    private View nav(int i) {
        View child = main.bottomView.getChildAt(i);
        return child instanceof FrameLayout ? ((FrameLayout) child).getChildAt(1) : child;
    }

    private Fragment shown() {
        // currentFragment is read by reflection, because the test has no other way to see which
        // tab is showing.
        return ReflectionHelpers.getField(main, "currentFragment");
    }

    /**
     * Searches the view tree depth first and returns true at the first RecyclerView whose
     * CommonNewsAdapter holds at least one row.
     */
    private static boolean hasRows(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CommonNewsAdapter) {
            return ((CommonNewsAdapter) ((RecyclerView) view).getAdapter()).getData().size() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasRows(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void agreementOnFirstRunThenStartUpRequests() throws Exception {
        // The session user is 101, which is the id the start-up user request must return.
        session(101);
        start(new Intent());
        // With no stored agreement, the first dialog shown is the user agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals(getString(R.string.user_agreement_notice_dialg_title), ((TextView) agreement.findViewById(R.id.dialog_title)).getText().toString());
        // Declining does not close the app; it opens a second dialog. Accepting on that one closes
        // both and stores "agree".
        tap(agreement, R.id.dialog_negtive);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != agreement && second.isShowing());
        tap(second, R.id.dialog_positive);
        assertFalse(agreement.isShowing() || second.isShowing());
        MMKV mmkv = MMKV.defaultMMKV();
        assertEquals("agree", mmkv.decodeString(MainAty.USER_AGREEMENT));
        // M4: the live session's user, the media key, the politics settings, the push ids
        await(() -> BaseApp.getInstance().getUserEntity() != null && mmkv.decodeString("politicsSet") != null
                && backend.list("push_keys").size() == 1 && mmkv.decodeInt("check_version_time", 0) > 0);
        // Accepting starts the start-up requests: the user is loaded, the first media key is
        // stored as tvKey, the politics settings are saved, one push record for user 101 is sent
        // with both push ids filled, and a version-check time is stamped.
        assertEquals(101, BaseApp.getInstance().getUserEntity().getId());
        assertEquals(backend.list("media_keys").get(0).getAsString(), mmkv.decodeString("tvKey"));
        assertTrue(mmkv.decodeString("politicsSet").contains("问政"));
        JsonObject push = backend.list("push_keys").get(0).getAsJsonObject();
        assertEquals(101, push.get("user").getAsInt());
        assertFalse(push.get("pushkey").getAsString().isEmpty() || push.get("jpushkey").getAsString().isEmpty());

        // ShadowDialog.reset clears the latest dialog, so a null after relaunch means no dialog
        // was shown once the agreement was stored.
        main.finish();
        ShadowDialog.reset();
        start(new Intent());
        assertNull("the agreement is asked once", ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyNavOpensItsTab() {
        // The agreement is stored first so its dialogs cannot block the tabs.
        MMKV.defaultMMKV().encode(MainAty.USER_AGREEMENT, "agree");
        // Each nav entry is an opentype with its param, and the same index in tabs gives the
        // fragment class that tab must show. Two opentypes share TvRadioListFragment.
        String[][] navs = {{"home", ""}, {"article_tabs", "8"}, {"article_list", "1"}, {"url", "http://localhost/"}, {"tv", ""},
                {"radio", ""}, {"message", ""}, {"mine", ""}, {"osps", ""}, {"radiotv", ""}, {"live", ""}, {"snapshot", ""}, {"service", ""}, {"ga", ""}};
        Class<?>[] tabs = {NewsFragment.class, IndicatorFragment.class, TopFragment.class, OpenUrlFragment.class, TvRadioListFragment.class,
                TvRadioListFragment.class, MessageFragment.class, MeFragment.class, PoliticsFragment.class, TVFragment.class, LiveFragment.class,
                PaikeFragment.class, CountyServerFgt.class, GovFragment.class};
        JsonArray theme = new JsonArray();
        for (String[] nav : navs) theme.add(JsonParser.parseString("{\"opentype\":\"" + nav[0] + "\",\"param\":\"" + nav[1] + "\",\"icon\":\"\"}"));
        // The extra unknown opentype gets no slot, which is why the bar is awaited at navs.length
        // children.
        theme.add(JsonParser.parseString("{\"opentype\":\"no_such_tab\",\"icon\":\"\"}"));
        backend.data.getAsJsonObject("theme").add("navs", theme);
        start(new Intent());
        // The first nav, "home", is shown as soon as the bar is built.
        await(() -> main.bottomView.getChildCount() == navs.length && shown() instanceof NewsFragment);
        for (int i = 1; i < navs.length; i++) {
            // A final copy of i is needed for the lambda.
            int n = i;
            // Click listeners are attached only after the theme data is applied, so each click
            // waits for its listener.
            await(() -> nav(n).hasOnClickListeners());
            nav(i).performClick();
            assertEquals(navs[i][0], tabs[i], shown().getClass());
            // The url and mine tabs (indexes 3 and 7) are not expected to show feed rows. Every
            // other tab must load at least one row.
            if (i != 3 && i != 7) await(() -> hasRows(shown().getView()));
        }
        // Posting "home" to toTvLieData from anywhere in the app switches the bar back to the news
        // tab.
        BaseVMProvider.getAppVM(AtyIntentViewModel.class).toTvLieData.postValue("home");
        await(() -> shown() instanceof NewsFragment);
    }

    @Test
    public void sameCountNavsAreReskinnedInPlaceAndUnknownOnesLeaveTheBar() {
        MMKV.defaultMMKV().encode(MainAty.USER_AGREEMENT, "agree");
        // A theme whose only nav is unknown still leaves the default four-slot bar.
        backend.data.getAsJsonObject("theme").add("navs", JsonParser.parseString("[{\"opentype\":\"no_such_tab\",\"icon\":\"\"}]"));
        start(new Intent());
        // The data field becomes non-null once the theme has been applied, so the count is checked
        // after that.
        await(() -> ReflectionHelpers.getField(main, "data") != null);
        assertEquals(4, main.bottomView.getChildCount());
        main.finish();

        // Four known navs, matching the default count.
        backend.data.getAsJsonObject("theme").add("navs", JsonParser.parseString("[{\"opentype\":\"home\",\"icon\":\"\"},"
                + "{\"opentype\":\"radiotv\",\"icon\":\"\"},{\"opentype\":\"service\",\"title\":\"服务\",\"icon\":\"\"},{\"opentype\":\"mine\",\"icon\":\"\"}]"));
        start(new Intent());
        // The first slot is captured before the theme arrives. Finding the same object afterwards
        // shows the bar was reskinned in place, not rebuilt.
        View first = main.bottomView.getChildAt(0);
        await(() -> ReflectionHelpers.getField(main, "data") != null);
        assertEquals(4, main.bottomView.getChildCount());
        assertTrue(first == main.bottomView.getChildAt(0));
        // the slot of the type the theme lacks shows the theme's entry in its place
        assertEquals("服务", nav(2).getContentDescription());
    }

    @Test
    public void pushesAndLinksOpenTheirTargets() {
        MMKV.defaultMMKV().encode(MainAty.USER_AGREEMENT, "agree");
        pageOutside("/news/NewsAty");
        // Each delivery path below carries the same article extras with its own param, so each tap
        // opens a distinct article.
        String extras = "{\"opentype\":\"article\",\"param\":\"%s\"}";
        // A push message puts the extras as an escaped JSON string under notificationExtras inside
        // the "message" extra.
        start(new Intent().putExtra("message", "{\"notificationExtras\":\"" + String.format(extras, "11").replace("\"", "\\\"") + "\"}"));
        assertEquals("11", started().getStringExtra("param"));
        // A deep link carries the extras URL-encoded in its entry query parameter.
        main.onNewIntent(new Intent().setData(Uri.parse("sd://open?entry=" + Uri.encode(String.format(extras, "12")))));
        assertEquals("12", started().getStringExtra("param"));
        // Here the data Uri's whole text is JSON holding the extras under n_extras.
        main.onNewIntent(new Intent().setData(Uri.parse("{\"n_extras\":" + String.format(extras, "13") + "}")));
        assertEquals("13", started().getStringExtra("param"));
        // The same n_extras JSON can also arrive in the JMessageExtra extra.
        main.onNewIntent(new Intent().putExtra("JMessageExtra", "{\"n_extras\":" + String.format(extras, "14") + "}"));
        assertEquals("14", started().getStringExtra("param"));
        // Plain opentype and param extras open the target directly.
        main.onNewIntent(new Intent().putExtra("opentype", "article").putExtra("param", "15"));
        assertEquals("15", started().getStringExtra("param"));
    }

    @Test
    public void backTwiceStopsTheRadioAndExits() {
        MMKV.defaultMMKV().encode(MainAty.USER_AGREEMENT, "agree");
        start(new Intent());
        // RadioService is reported as running through the shadow ActivityManager, and a floating
        // view tagged "radio" is shown.
        ActivityManager.RunningServiceInfo radio = new ActivityManager.RunningServiceInfo();
        radio.service = new ComponentName(main, RadioService.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(radio));
        EasyFloat.with(main).setTag("radio").setLayout(new View(main)).show();
        // The first back press only arms the exit. The second, sent right after it, finishes the
        // activity, stops RadioService and dismisses the "radio" float.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertEquals(RadioService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(EasyFloat.isShow("radio"));
    }

    @Test
    public void versionIsCheckedEveryEightHoursOrWhenForced() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(MainAty.USER_AGREEMENT, "agree");
        // Seconds since the epoch as an int, the same unit as check_version_time.
        int now = (int) (System.currentTimeMillis() / 1000);
        // A check one hour ago is inside the eight-hour window, so start-up must leave the stamp
        // unchanged. The media_keys request is awaited as a sign that start-up has run.
        mmkv.encode("check_version_time", now - 3600);
        start(new Intent());
        await(() -> backend.list("media_keys").size() == 1);
        assertEquals(now - 3600, mmkv.decodeInt("check_version_time", 0));
        // force_to_update with a higher server version shows the "update" fragment even within the
        // window.
        mmkv.encode("force_to_update", true);
        backend.data.getAsJsonObject("app_version").addProperty("version", "9.0");
        start(new Intent());
        await(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        backend.reset();
        // A stamp nine hours old is outside the window, so a check runs and moves the stamp up to
        // at least now.
        mmkv.encode("check_version_time", now - 9 * 3600);
        start(new Intent());
        await(() -> mmkv.decodeInt("check_version_time", 0) >= now);
    }

    private static String getString(int id) {
        return BaseApp.getInstance().getString(id);
    }
}
