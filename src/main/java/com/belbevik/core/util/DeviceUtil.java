/*
 * Thin wrappers over the blankj utility library for the device's Android id and the app's display
 * name.
 */
package com.belbevik.core.util;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

public class DeviceUtil {

    /**
     * The device's Android id: needs no permission.
     */
    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }
}
