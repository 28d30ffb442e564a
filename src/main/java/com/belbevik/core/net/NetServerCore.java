package com.belbevik.core.net;

import com.belbevik.core.bean.UpdateBean;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit service for the core module, with paths relative to ApiConstance.API_CORE.
 */
public interface NetServerCore {

    @GET
    Call<ApiResponse<JsonObject>> requestTopNavs(@Url String url);

    @GET("v1/app/media/key")
    Call<ApiResponse<String>> requestMediaKey();

    @GET("v1/app/version?platform=android")
    Call<ApiResponse<UpdateBean>> checkVersion();
}
