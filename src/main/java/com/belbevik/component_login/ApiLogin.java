/*
 * Builds the login module's Retrofit service once and hands back the same instance on every later
 * call; the first call points BaseApi's shared BASE_URL at the core API before building it.
 */
package com.belbevik.component_login;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;

public class ApiLogin extends BaseApi {

    private static NetServerLogin api;

    public static NetServerLogin init() {
        // Double-checked locking: only the first caller pays for the lock, and the inner check
        // stops two racing threads from both building the service.
        if (api == null) {
            synchronized (ApiLogin.class) {
                if (api == null) {
                    BASE_URL = ApiConstance.API_CORE;
                    api = initRetrofit().create(NetServerLogin.class);
                }
            }
        }
        return api;
    }
}
