package com.belbevik.core.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.net.ApiCore;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

public class CommonBaseViewModel extends ViewModel {
    /** A version newer than the app's; nothing is posted while the app is current. */
    public MutableLiveData<UpdateBean> versionLiveData = new MutableLiveData<>();
    /** The base config ({data: {ad_mine, bg_my_top, ...}}); never null. */
    public MutableLiveData<JsonObject> shopAdData = new MutableLiveData<>();

    /**
     * Asks for the latest version; notes whether a newer one must be installed ("force_to_update")
     * and when this was checked (epoch seconds, "check_version_time").
     */
    public void checkVersion() {
        new BaseRepository().requestData(ApiCore.init().checkVersion(), body -> {
            UpdateBean bean = body.getData();
            if (!body.isSuccess() || bean == null) {
                return;
            }
            boolean newer = isNewer(bean.getVersion(), AppUtils.getAppVersionName());
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("force_to_update", newer && bean.isForce());
            mmkv.encode("check_version_time", (int) (System.currentTimeMillis() / 1000));
            if (newer) {
                versionLiveData.postValue(bean);
            }
        });
    }

    public void getBaseConfig() {
        new BaseRepository().requestData(ApiCore.init().requestBaseconfig(), shopAdData::postValue);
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
