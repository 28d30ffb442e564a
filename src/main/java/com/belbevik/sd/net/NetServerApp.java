/*
 * Declares the Retrofit GET endpoints used by the app module: launch and base configuration,
 * government-ask settings, channel, column and city lists, recommended news, and aggregated news
 * and circle feeds. Each method only returns a Call, which the caller must execute or enqueue.
 * Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface, while paths starting with a slash replace that URL's path. requestRecommendNews takes
 * its whole address from its url argument.
 */
package com.belbevik.sd.net;

import com.google.gson.JsonObject;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.sd.component.city.ProvinceBean;
import com.belbevik.sd.component.start.LauncherBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetServerApp {

    //app模块业务接口
    @GET("app/config/launchconfig")
    Call<ApiResponse<LauncherBean>> requestLaunchconfig();

    //通用配置
    @GET("v1/app/config/baseconfig")
    Call<JsonObject> requestBaseconfig();

    //获取政务发布配置
    @GET("app/api_config/info?name=govaskconfig")
    Call<ApiResponse<JsonObject>> requestPoliticsSetting_java();

    /**
     * Gives the government-ask config typed as PoliticsSettingBean, where
     * requestPoliticsSetting_java returns a raw JsonObject from another path.
     */
    @GET("v1/osps/app/govask/config")
    Call<ApiResponse<PoliticsSettingBean>> requestPoliticsSetting();

    /**
     * 获取频道列表
     * @param city 定位城市
     */
    @GET("v2/app/topnav?platform=1")
    Call<ApiResponse> requestChannelList(@Query("city") String city);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null type sends no type at
     * all.
     */
    @GET("v1/app/article/cate")
    Call<ApiResponse<List<ChannelData>>> requestColumnList(@Query("type") String type);

    //获取城市列表
    @GET("v2/app/topnav/city")
    Call<ApiResponse<List<ProvinceBean>>> requestCityList();

    /**
     * @param start 滚动起始号
     * @param cnt   每次取返回结果条数
     * @param uid   用户id
     */
    @GET
    Call<ApiResponse> requestRecommendNews(@Url String url, @Query("start") int start, @Query("imei") String imei, @Query("cnt") int cnt, @Query("userid") int uid);

    /**
     * 移动聚合新闻频道接口
     * @param cateId  频道ID
     * @param lastid  标示 用户加载更多使用
     */
    @GET("/v2/app/widget/entry/index")
    Call<ApiResponse> requestNews(@Query("page") int page, @Query("type") String type,
                                  @Query("cateid") String cateId, @Query("lastTime") long lastid);

    /**
     * 移动聚合圈子接口
     * @param circleId  圈子ID
     */
    @GET("/v2/app/widget/entry/index")
    Call<ApiResponse> requestQuanzi(@Query("page") int page, @Query("type") String type,
                                    @Query("circleId") String circleId, @Query("themeId") String themeId);



}
