/*
 * Lazily creates one shared NetServerApp client with double-checked locking, setting the inherited
 * BASE_URL to the core API address just before initRetrofit() builds it.
 */
package com.belbevik.sd.net;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;

public class ApiApp extends BaseApi {

    private static NetServerApp api;

    public static NetServerApp init() {
        if (api == null) {
            synchronized (ApiApp.class) {
                if (api == null) {
                    BASE_URL = ApiConstance.API_CORE;
                    api = initRetrofit().create(NetServerApp.class);
                }
            }
        }
        return api;
    }

}
