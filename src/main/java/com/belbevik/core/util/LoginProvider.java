package com.belbevik.core.util;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The login module's services for other modules, at "/login/provider".
 */
public interface LoginProvider extends IProvider {
    /** Deletes the stored user. */
    void deleteUser();
}
