/*
 * Declares the core module's HTTP calls. ApiCore builds this service on BaseApi's shared cookie
 * client, so all calls carry one session, and enqueued callbacks run on the main thread.
 */
package com.belbevik.core.net;

import com.belbevik.core.bean.AdvertBean;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the core module, with paths relative to ApiConstance.API_CORE.
 */
public interface NetServerCore {

    /**
     * The caller supplies the URL. Retrofit uses an absolute URL as given and resolves a relative
     * one against the base URL.
     */
    @GET
    Call<ApiResponse<JsonObject>> requestTopNavs(@Url String url);

    @GET("v1/app/media/key")
    Call<ApiResponse<String>> requestMediaKey();

    /**
     * The platform query is fixed in the path, so every call asks for the Android version.
     */
    @GET("v1/app/version?platform=android")
    Call<ApiResponse<UpdateBean>> checkVersion();

    /** The floating entry of a page (and channel): image, opentype, param; data null when none. */
    @GET("v1/app/float")
    Call<ApiResponse<JsonObject>> requestFloat(@Query("page") String page, @Query("id") String id);

    /**
     * Returns the body without the ApiResponse envelope, so callers must check the JSON
     * themselves.
     */
    @GET("v1/app/config/baseconfig")
    Call<JsonObject> requestBaseconfig();

    /**
     * Each argument is sent as a query parameter, and Retrofit leaves out any parameter whose
     * value is null.
     */
    @GET("v1/app/advert/module")
    Call<ApiResponse<List<AdvertBean>>> requestAdvertByModuleId(@Query("province") String province, @Query("city") String city,
            @Query("area") String area, @Query("orgid") String orgid, @Query("moduleid") String moduleId,
            @Query("type") String type, @Query("weight") String weight);

    @GET("v1/app/advert/diagram")
    Call<ApiResponse<List<AdvertBean.AdvertVoListBean>>> getDiagramAdvert(@Query("orgid") String orgid, @Query("weight") String lastWeight);

    @GET("v1/member/functions")
    Call<ApiResponse<WidgetFunctionsList>> getMyFunctionList();

    /**
     * The caller builds the request body, including its media type.
     */
    @POST("v1/member/invite")
    Call<ApiResponse<Object>> inviteUser(@Body RequestBody body);

    /**
     * Like requestBaseconfig, this returns a raw JsonObject with no code field for isSuccess() to
     * check.
     */
    @POST("v1/member/pushkey")
    Call<JsonObject> setPushKey(@Body RequestBody body);

    /**
     * Retrofit URL-encodes the path value, so list must be a single segment; a slash in it is
     * encoded rather than kept as a path separator.
     */
    @GET("v1/member/{list}")
    Call<ApiResponse<List<JsonObject>>> getList(@Path("list") String list);
}
