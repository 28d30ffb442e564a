/*
 * Tests of the splash activity StartAty, each starting it with launch(), which ends the launch
 * video by hand. A test first sets what the splash reads: the stored version (guideSeen), granted
 * permissions, and the ads in the backend's data. It then asserts the next activity started, what
 * is stored in MMKV, and the ad recorded in the lastWeight preferences.
 */
package com.belbevik.sd.component.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.belbevik.AppTest;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.MainAty;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonArray;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** S1-S4: the splash screen, from the end of the launch video. */
public class StartAtyTest extends AppTest {
    /**
     * The order matters: the result arrays and the PERMISSIONS[i] lookups go by position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The store the splash reads; AppTest clears it after each test, but not between two launches
     * in one test.
     */
    private final MMKV mmkv = MMKV.defaultMMKV();
    private StartAty start;

    /** Launches the splash and lets the launch video end, as the device's player does. */
    private void launch() {
        // Without this, getLatestDialog could return a dialog from an earlier launch, and the
        // second launch's assertNull would fail.
        ShadowDialog.reset();
        start = Robolectric.buildActivity(StartAty.class).setup().get();
        // Robolectric plays no video, so the completion is fired directly with a null player.
        shadowOf(start.startVideo).getOnCompletionListener().onCompletion(null);
    }

    /**
     * Storing the current version name marks the guide as seen, so the splash goes on to
     * permissions and ads; guidePagesUntilEnteredThenMain shows the reverse.
     */
    private void guideSeen() {
        mmkv.encode("localVersion", AppUtils.getAppVersionName());
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call sees the next start
     * only once.
     */
    private String nextPage() {
        Intent next = started();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunAsksForPermissionsOnceAndStoresTheAnswers() {
        guideSeen();
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_positive).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // The stored values are checked per permission: this one is denied but may still be asked
        // again and is expected to be 1. PERMISSIONS[0] is denied with no rationale and is
        // expected to be 2, and a granted one is expected to be 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[1], true);
        start.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, mmkv.getInt(PERMISSIONS[0], -1));
        assertEquals(1, mmkv.getInt(PERMISSIONS[1], -1));
        assertEquals(0, mmkv.getInt(PERMISSIONS[3], -1));
        assertEquals(3, mmkv.getInt(StartAty.PERMISSION_REFUSED, 0));
        assertEquals("济南", mmkv.getString(StartAty.CITY_CODE, null));
        assertFalse(dialog.isShowing());
        // the dismissal goes on to the ads
        await(() -> start.startLl.getVisibility() == View.VISIBLE);

        launch();
        assertNull("the dialog is shown once per install", ShadowDialog.getLatestDialog());
        await(() -> start.startLl.getVisibility() == View.VISIBLE);
    }

    @Test
    public void guidePagesUntilEnteredThenMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        launch();
        assertEquals(View.VISIBLE, start.viewPager2.getVisibility());
        assertEquals(3, start.viewPager2.getAdapter().getItemCount());
        assertEquals(View.GONE, start.imgEnter.getVisibility());
        // Goes to the last of the three guide pages; the idle lets the page change show the enter
        // button.
        start.viewPager2.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, start.imgEnter.getVisibility());
        start.imgEnter.performClick();
        assertEquals(MainAty.class.getName(), nextPage());
        assertEquals(AppUtils.getAppVersionName(), mmkv.decodeString("localVersion"));
    }

    @Test
    public void adsShowThreeSecondsEachThenMain() {
        guideSeen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        launch();
        // The ads come back on another thread, so await runs the main looper until the adapter is
        // set.
        await(() -> start.recyclerView.getAdapter() != null);
        assertEquals(" 跳过", start.startBtn.getText().toString());
        assertEquals("1", start.getSharedPreferences("lastWeight", Context.MODE_PRIVATE).getString("lastWeight", null));
        // Two ads at three seconds each give six seconds: nothing is started at five, and MainAty
        // is started at six.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(nextPage());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainAty.class.getName(), nextPage());

        // the next launch starts after the ad shown first
        launch();
        await(() -> "2".equals(start.getSharedPreferences("lastWeight", Context.MODE_PRIVATE).getString("lastWeight", null)));
    }

    @Test
    public void tappedAdOpensItsOwnLinkThenMain() {
        guideSeen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        pageOutside("/news/WebAty");
        launch();
        await(() -> start.recyclerView.getChildCount() > 0);
        // the second ad is bound last, then the first is shown again and tapped
        start.recyclerView.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        start.recyclerView.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        start.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap opens the ad's link with startActivityForResult, code 222, on the route that
        // pageOutside registered.
        ShadowActivity.IntentForResult ad = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(222, ad.requestCode);
        assertTrue(ad.intent.getStringExtra("param").endsWith("/ad/1\"}"));
        // Removes the ad's start from the application queue, so nextPage below sees only what
        // comes after it.
        started();
        // Ten seconds is past the six-second countdown, yet MainAty must not start while the ad is
        // open.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull("the countdown waits for the ad", nextPage());
        shadowOf(start).receiveResult(ad.intent, 0, null);
        assertEquals(MainAty.class.getName(), nextPage());
    }

    @Test
    public void noAdsGoStraightToMain() {
        guideSeen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // An empty launch_ads list makes the server answer with no ads.
        backend.data.add("launch_ads", new JsonArray());
        launch();
        await(() -> MainAty.class.getName().equals(nextPage()));
    }
}
