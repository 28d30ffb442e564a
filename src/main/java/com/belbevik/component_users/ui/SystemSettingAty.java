/*
 * Settings for the signed-in user: the first row opens account deletion and the second logs out.
 * The rows are rebuilt on every resume from the login state. Logging out clears both cookie stores
 * and the stored user, then announces a null user app-wide.
 */
package com.belbevik.component_users.ui;

import android.content.Intent;
import android.webkit.CookieManager;

import com.belbevik.component_login.LogoutAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.vm.AppUserViewModel;

import java.util.Arrays;

/**
 * Settings: for a signed-in user, account deletion (LogoutAty) and log out.
 */
public class SystemSettingAty extends MeListAty {

    @Override
    protected void init() {
        super.init();
        adapter.setOnItemClickListener((a, view, position) -> {
            // Position 0 is the deletion row; any other position is log out, matching the order of
            // the list set in onResume.
            if (position == 0) {
                startActivity(new Intent(this, LogoutAty.class));
            } else {
                logOut();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from LogoutAty or after a sign-out shows no rows
        // for a user who is not logged in.
        adapter.setList(AppUtils.isNotLogin() ? null : Arrays.asList("注销账号", "退出登录"));
    }

    /** Ends the session (cookies, stored user) and tells the app. */
    private void logOut() {
        ((CookieJarImpl) BaseApi.COOKIE_JAR).getCookieStore().removeAllCookie();
        // Clears the WebView cookies as well as the HTTP client's, so web pages also lose the
        // session.
        CookieManager.getInstance().removeAllCookie();
        BaseApp.getInstance().setUserEntity(null);
        // Observers of the app-wide user hear of the sign-out through this null.
        getAppScopeVM(AppUserViewModel.class).userLiveData.postValue(null);
        finish();
    }
}
