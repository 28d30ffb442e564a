package com.belbevik.core.net;

import com.belbevik.core.bean.UpdateBean;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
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

    /** The floating entry of a page (and channel): image, opentype, param; data null when none. */
    @GET("v1/app/float")
    Call<ApiResponse<JsonObject>> requestFloat(@Query("page") String page, @Query("id") String id);
}
