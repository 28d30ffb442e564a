/*
 * Small app-wide helpers: manifest meta-data, login state and org id from BaseApp, this app's
 * system settings page, and the bottom-navigation list bundled in assets. Meta-data reads go
 * through one helper that never returns null, so a missing package or meta-data block reads as
 * absent.
 */
package com.belbevik.core.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.entity.MainNavigationEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    private static Bundle metaData() {
        try {
            BaseApp app = BaseApp.getInstance();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data gives a null bundle; an empty one lets the getters fall
            // back to their defaults.
            return info.metaData == null ? new Bundle() : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /**
     * Manifest meta-data as text; "" when absent.
     */
    public static String getMeta(String name) {
        Object value = metaData().get(name);
        // String.valueOf keeps non-string values readable: an integer 123 comes back as "123".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Manifest meta-data as a number; 0 when absent.
     */
    public static int getMetaData(String name) {
        // Bundle.getInt also gives 0 when the value is not an integer, such as a string.
        return metaData().getInt(name, 0);
    }

    public static boolean isNotLogin() {
        return BaseApp.getInstance().getUserEntity() == null;
    }

    public static String getOrgId() {
        return BaseApp.orgid;
    }

    /**
     * Opens this app's details page in the system settings.
     */
    public static void gotoAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The bottom navigation shipped with the app (assets/main_navs.json), as a list the caller may
     * change.
     */
    public static List<MainNavigationEntity> getMainBottomNavs() {
        try (InputStreamReader reader = new InputStreamReader(BaseApp.getInstance().getAssets().open("main_navs.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<MainNavigationEntity>>() {
            }.getType());
        } catch (IOException e) {
            // An asset that is missing or can't be read gives an empty list rather than null.
            return new ArrayList<>();
        }
    }
}
