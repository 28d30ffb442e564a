package com.belbevik.sd.component.main.top;

import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.util.DeviceUtil;
import com.belbevik.sd.net.ApiApp;

public class TopRepository extends BaseRepository {

  int cnt = 10;
  /**
   * One shared instance. Each getInstance call copies the logged-in user's id into the static
   * userId, and keeps the last id when no user is present.
   */
  private static final TopRepository TOP_REPOSITORY = new TopRepository();
  private static int userId = 0;

  private String sdType = "sdRecommend";

  private String circleType = "circle";
  private String imei = DeviceUtil.getDeviceId();

  public static TopRepository getInstance() {
    UserEntity userInstance = BaseApp.getInstance().getUserEntity();
    if (userInstance != null) {
      userId = userInstance.getId();
    }
    return TOP_REPOSITORY;
  }

  public void requestTopData(BaseCallBack<ApiResponse> callBack,int page,String type, String params, long lastTime) {
    // The recommend endpoint takes a 1-based offset instead of a page number, cnt items per page.
    // For example, page 3 gives (3 - 1) * 10 + 1 = 21. The "circle" type
    // sends only page and type. All other types go to the news endpoint with params and lastTime.
    requestData(sdType.equals(type)? ApiApp.init().requestRecommendNews(ApiConstance.API_DAGUAN + "recommend?", (page - 1) * cnt + 1, imei, cnt, userId)
    : circleType.equals(type)? ApiApp.init().requestQuanzi(page, type,"","")
    : ApiApp.init().requestNews(page, type, params, lastTime),
      callBack);
  }

  public TopRepository() {
  }

  public void requestTopNav(BaseCallBack<ApiResponse<JsonObject>> callBack) {
    requestData(ApiCore.init().requestTopNavs(ApiConstance.API_CORE + "v1/app/theme?theme=tt"), callBack);
  }
}
