package com.belbevik.core.vm;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mob.MobSDK;
import com.mob.Platform;

/**
 * Third-party sign-in through the Mob SDK; mobLiveData carries the signed-in platform.
 */
public class MobViewModel extends ViewModel {
    public final MutableLiveData<Platform> mobLiveData = new EventLiveData<>();

    /** key: "wechat", "qq", "weibo" or "douyin". */
    public void getThirdUserInfo(Activity activity, String key) {
        String platform = key.equals("wechat") ? "Wechat" : key.equals("qq") ? "QQ" : key.equals("weibo") ? "SinaWeibo" : "Douyin";
        MobSDK.authorize(platform, mobLiveData::postValue);
    }
}
