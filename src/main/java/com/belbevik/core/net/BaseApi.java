package com.belbevik.core.net;

import com.belbevik.core.net.cookie.CookieJarImpl;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each service holder sets BASE_URL, then builds its Retrofit with initRetrofit(). Every client
 * shares COOKIE_JAR, so one session serves all of them.
 */
public class BaseApi {
    public static String BASE_URL;
    public static final CookieJar COOKIE_JAR = new CookieJarImpl();

    public static Retrofit initRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(COOKIE_JAR).build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
