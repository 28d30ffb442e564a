/*
 * Drives the update flow: a version posted by the backend is checked through CommonBaseViewModel
 * and UpdateDialog offers the download. UpdateService then downloads the APK while
 * DownloadViewModel reports progress, and an install intent points at a content URI. check()
 * zeroes MMKV's last-check time so each call really queries, waits for the new time stamp, and
 * returns the dialog fragment if one appeared. The last test checks that only a download to the
 * app's own APK path reaches the installer.
 */
package com.belbevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belbevik.AppTest;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.common.CommonBaseViewModel;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.service.UpdateService;
import com.belbevik.core.util.CacheUtils;
import com.belbevik.core.view.UpdateDialog;
import com.belbevik.core.vm.DownloadViewModel;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/** M2: version check, UpdateDialog, UpdateService's download and the install intent. */
public class UpdateTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MMKV mmkv = MMKV.defaultMMKV();

    /** Checks as MainAty does (a posted version opens UpdateDialog); the dialog, or null. */
    private UpdateDialog check(String version, boolean force) {
        // The backend's "app_version" object is edited in place, so the next version check sees
        // this version and force flag.
        JsonObject latest = backend.data.getAsJsonObject("app_version");
        latest.addProperty("version", version);
        latest.addProperty("force", force);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonBaseViewModel vm = new ViewModelProvider(activity).get(CommonBaseViewModel.class);
        vm.versionLiveData.observe(activity, bean -> new UpdateDialog(bean).show(activity.getSupportFragmentManager(), "update"));
        // A last-check time of 0 makes vm.checkVersion() query now instead of skipping a recent
        // check.
        mmkv.encode("check_version_time", 0);
        vm.checkVersion();
        // The stored time is in seconds; a value within the last 60 seconds shows this check has
        // run.
        await(() -> mmkv.decodeInt("check_version_time", 0) > System.currentTimeMillis() / 1000 - 60);
        // Only the forced "1.0" case skips the wait, since it is expected to show no dialog; every
        // other case waits for the fragment.
        if (!force || !"1.0".equals(version)) {
            await(() -> activity.getSupportFragmentManager().findFragmentByTag("update") != null);
        }
        return (UpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        AlertDialog dialog = (AlertDialog) check("1.1.0", false).getDialog();
        assertTrue(dialog.isShowing());
        // A non-forced version stores force_to_update as false.
        assertFalse(mmkv.decodeBool("force_to_update", true));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts UpdateService; its intent is reused below to run the service.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

        List<Long> progress = new ArrayList<>();
        BaseVMProvider.getAppVM(DownloadViewModel.class).updateProgressData.observeForever(progress::add);
        // The service is created and then started with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = started();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content://com.belbevik.sd.provider/apk/com.belbevik.sd.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The last progress value reported is 100.
        assertEquals(100L, (long) progress.get(progress.size() - 1));
        try (ZipFile apk = new ZipFile(CacheUtils.getAPKCacheDir(app) + "com.belbevik.sd.apk")) {
            // The downloaded file opens as a zip whose "version" entry is 5 bytes long.
            assertEquals(5, apk.getEntry("version").getSize());
        }
    }

    @Test
    public void currentVersionShowsNothingAndForcedUpdateCantBePutOff() {
        // Version "1.0" shows no dialog, and force_to_update stays false even though the reply
        // says force.
        assertNull(check("1.0", true));
        assertFalse(mmkv.decodeBool("force_to_update", true));

        // "1.10" counts as newer than "1.0"; a forced dialog cannot be cancelled and hides its
        // negative button.
        UpdateDialog forced = check("1.10", true);
        assertTrue(mmkv.decodeBool("force_to_update", false));
        assertFalse(forced.isCancelable());
        assertEquals(View.GONE, ((AlertDialog) forced.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void onlyTheApkAskedForReachesTheInstaller() {
        DownloadViewModel download = BaseVMProvider.getAppVM(DownloadViewModel.class);
        String url = ApiConstance.API_CORE + "app/apk?version=1.0";
        download.downloadAPK(url, CacheUtils.getAPKCacheDir(app) + "earlier.apk");
        await(() -> download.responseLiveData.getValue() != null);

        // From here UpdateService exists, so the next two downloads run with the service created.
        Robolectric.buildService(UpdateService.class).create();
        File video = new File(CacheUtils.getVideoDir(app) + "banner.mp4");
        download.downloadFile(url, video.getPath());
        await(video::exists);
        download.downloadAPK(url, CacheUtils.getAPKCacheDir(app) + app.getPackageName() + ".apk");
        assertEquals("content://com.belbevik.sd.provider/apk/com.belbevik.sd.apk", next().getDataString());
        assertNull(started());
    }
}
