/*
 * Lazily builds the one NetServerCore. It sets BaseApi's shared static BASE_URL to API_CORE just
 * before initRetrofit() reads it inside the lock.
 */
package com.belbevik.core.net;

public class ApiCore extends BaseApi {

    private static NetServerCore api;

    public static NetServerCore init() {
        if (api == null) {
            synchronized (ApiCore.class) {
                if (api == null) {
                    BASE_URL = ApiConstance.API_CORE;
                    api = initRetrofit().create(NetServerCore.class);
                }
            }
        }
        return api;
    }
}
