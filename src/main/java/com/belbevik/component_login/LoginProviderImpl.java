/*
 * Registers with ARouter at /login/provider the login module's side of the shared LoginProvider
 * contract. Deleting the user clears the user stored in BaseApp, and init has nothing to prepare.
 */
package com.belbevik.component_login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.util.LoginProvider;

@Route(path = "/login/provider")
public class LoginProviderImpl implements LoginProvider {

    @Override
    public void deleteUser() {
        BaseApp.getInstance().setUserEntity(null);
    }

    @Override
    public void init(Context context) {
    }
}
