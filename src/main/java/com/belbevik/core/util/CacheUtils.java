package com.belbevik.core.util;

import android.content.Context;

import java.io.File;

public class CacheUtils {

    public static String getVideoDir(Context context) {
        return dir(context, "video");
    }

    public static String getAPKCacheDir(Context context) {
        return dir(context, "apk");
    }

    /**
     * A folder of the app's cache, made when missing; the path ends in "/".
     */
    private static String dir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
