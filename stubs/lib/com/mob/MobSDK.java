package com.mob;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Plain stand-in for the Mob share, sign-in and push SDK (not served by any registry here; a
 * sign-in and push service is not rebuilt). It keeps the user's privacy consent, hands out a push
 * id made on this install once consent is given, and answers a sign-in with a platform record for
 * this install, so the app's own code runs.
 */
public class MobSDK {
    private static SharedPreferences preferences;
    private static final List<Callback<String>> WAITING = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onCallback(T result);
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("mob", Context.MODE_PRIVATE);
        WAITING.clear();
    }

    public static void submitPolicyGrantResult(boolean granted) {
        preferences.edit().putBoolean("granted", granted).apply();
        if (granted) {
            for (Callback<String> callback : WAITING) getRegistrationId(callback);
            WAITING.clear();
        }
    }

    /**
     * Calls back with the push id; before the user's consent the call waits for it.
     */
    public static void getRegistrationId(Callback<String> callback) {
        if (!preferences.getBoolean("granted", false)) {
            WAITING.add(callback);
            return;
        }
        String id = installId();
        MAIN.post(() -> callback.onCallback(id));
    }

    /**
     * Signs in with a platform ("Wechat", "QQ", "SinaWeibo", "Douyin"): the record names this
     * install's account on it.
     */
    public static void authorize(String platform, Callback<Platform> callback) {
        String data = "{\"userID\":\"" + platform.toLowerCase() + "_" + installId() + "\",\"nickname\":\"" + platform + "\"}";
        MAIN.post(() -> callback.onCallback(new Platform(platform, data)));
    }

    private static String installId() {
        String id = preferences.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("install_id", id).apply();
        }
        return id;
    }
}
