package com.belbevik.core.net;

import android.os.Handler;
import android.os.Looper;

import com.belbevik.core.net.cookie.CookieJarImpl;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each service holder sets BASE_URL, then builds its Retrofit with initRetrofit(). Every client
 * shares COOKIE_JAR, so one session serves all of them. Answers are handed on on the main thread.
 */
public class BaseApi {
    public static String BASE_URL;
    public static final CookieJar COOKIE_JAR = new CookieJarImpl();
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder().cookieJar(COOKIE_JAR).build();

    public static Retrofit initRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(CLIENT)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
