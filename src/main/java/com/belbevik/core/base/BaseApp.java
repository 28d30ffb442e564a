package com.belbevik.core.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.belbevik.core.R;
import com.belbevik.core.callback.EmptyCallback;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.MobRegisterIdListener;
import com.kingja.loadsir.core.LoadSir;
import com.mob.MobSDK;
import com.tencent.mmkv.MMKV;

/**
 * The application. It also owns the app-wide ViewModelStore that BaseVMProvider hands out.
 */
public class BaseApp extends Application implements ViewModelStoreOwner {
    private static final String USER = "user_entity";
    private static BaseApp instance;
    public static String orgid;
    public static boolean isSd;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private UserEntity userEntity;

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        orgid = getString(R.string.orgid);
        isSd = getResources().getBoolean(R.bool.is_sd);
        MMKV.initialize(this);
        ARouter.init(this);
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .commit();
        MobSDK.init(this);
        String user = MMKV.defaultMMKV().decodeString(USER, "");
        if (!TextUtils.isEmpty(user)) {
            userEntity = GsonUtils.fromJson(user, UserEntity.class);
        }
        // 用户已同意协议后启动时自行初始化
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("user_agreement", ""))) {
            initMob();
        }
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    /**
     * null means logged out. The user is kept with MMKV, so the next launch starts logged in.
     */
    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
        if (userEntity == null) {
            MMKV.defaultMMKV().remove(USER);
        } else {
            MMKV.defaultMMKV().encode(USER, GsonUtils.toJson(userEntity));
        }
    }

    /**
     * Called once the user has agreed to the privacy terms.
     */
    public void initMob() {
        MobSDK.submitPolicyGrantResult(true);
    }

    /**
     * Calls back with the push id; before initMob the call waits for the user's consent.
     */
    public void getMobRegistrationId(MobRegisterIdListener listener) {
        MobSDK.getRegistrationId(listener::callback);
    }
}
