package com.belbevik.core.net;

import com.belbevik.core.R;
import com.belbevik.core.base.BaseApp;

/**
 * Base URLs, each ending in "/". The server's address is the api_host setting.
 */
public class ApiConstance {
    public static String API_CORE = BaseApp.getAppContext().getString(R.string.api_host);
    public static String API_DAGUAN = API_CORE + "daguan/";
    public static String API_LOGIN_CARD_BASE = API_CORE + "card/";
}
