package com.belbevik.core.common;

import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.tencent.mmkv.MMKV;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonBaseViewModel extends ViewModel {
    /** A version newer than the app's; nothing is posted while the app is current. */
    public MutableLiveData<UpdateBean> versionLiveData = new MutableLiveData<>();

    /**
     * Asks for the latest version; notes when (epoch seconds, "check_version_time") and whether
     * a newer one must be installed ("force_to_update").
     */
    public void checkVersion() {
        ApiCore.init().checkVersion().enqueue(new Callback<ApiResponse<UpdateBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<UpdateBean>> call, Response<ApiResponse<UpdateBean>> response) {
                ApiResponse<UpdateBean> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    return;
                }
                UpdateBean bean = body.getData();
                boolean newer = isNewer(bean.getVersion(), appVersion());
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("force_to_update", newer && bean.isForce());
                mmkv.encode("check_version_time", (int) (System.currentTimeMillis() / 1000));
                if (newer) {
                    versionLiveData.postValue(bean);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UpdateBean>> call, Throwable t) {
            }
        });
    }

    private static String appVersion() {
        BaseApp app = BaseApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    private static boolean isNewer(String server, String app) {
        String[] a = String.valueOf(server).split("\\."), b = String.valueOf(app).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = part(a, i), y = part(b, i);
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static long part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
