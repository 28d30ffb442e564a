/*
 * Declares the login module's HTTP endpoints for Retrofit, which builds the implementation. Each
 * method returns a Call that the caller executes or enqueues, with paths relative to the Retrofit
 * base URL. login, setPasswd and forgotPasswd add a fixed encrypt:1 header, and responses are
 * either ApiResponse wrappers or raw JsonObject.
 */
package com.belbevik.component_login;

import com.google.gson.JsonObject;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Map bodies are serialized by the Retrofit converter, while the two removal endpoints take a
 * prebuilt RequestBody, so the caller fixes the JSON and its content type.
 */
public interface NetServerLogin {

    /**
     * 用户直接登录系统
     */
    @Headers({"encrypt:1"})
    @POST("member/login")
    Call<ApiResponse<UserEntity>> login(@Body Map<String,String> map);

    /**
     * 获取验证码
     */
    @POST("member/phonecode")
    Call<JsonObject> sendCode(@Body Map<String,String> map);

    /**
     * 通过手机号设置密码
     */
    @Headers({"encrypt:1"})
    @POST("member/password")
    Call<ApiResponse<String>> setPasswd(@Body Map<String,String> map);

    /**
     * 通过手机号绑定用户
     */
    @POST("auth/bind")
    Call<ApiResponse<UserEntity>> bindPhone(@Body Map<String,String> map);

    /**
     * 获取注销验证码
     */
    @POST("member/remove_phonecode")
    Call<JsonObject> logoutPhoneCode(@Body RequestBody jsonObject);

    /**
     * 注销账号
     */
    @POST("member/remove_self")
    Call<ApiResponse<String>> logout(@Body RequestBody jsonObject);

    /**
     * 忘记密码修改密码
     */
    @Headers({"encrypt:1"})
    @POST("member/forgot")
    Call<JsonObject> forgotPasswd(@Body Map<String,String> map);

    /**
     * 判断用户是否登录
     */
    @GET("member/islogin")
    Call<JsonObject> isLogin();

    /**
     * 三方APP直接登录
     */
    @POST("third/app/")
    Call<JsonObject> thirdAppLogin(@Body Map<String,Object> map);

}
