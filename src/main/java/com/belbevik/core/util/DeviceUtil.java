package com.belbevik.core.util;

import android.provider.Settings;

import com.belbevik.core.base.BaseApp;

public class DeviceUtil {

    /**
     * The device's Android id: needs no permission.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAppName() {
        BaseApp app = BaseApp.getInstance();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
