/*
 * Loads adverts through BaseRepository and publishes them as LiveData: the startup ads go into
 * mainAdvertData and a module's ads into advertLiveData. postValue works from any thread, so it
 * doesn't matter which thread the callback arrives on.
 */
package com.belbevik.core.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.bean.AdvertBean;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import java.util.List;

public class AdvertViewModel extends ViewModel {
    public MutableLiveData<List<AdvertBean>> advertLiveData = new MutableLiveData<>();
    /** The startup ads; null when the call fails. */
    public MutableLiveData<List<AdvertBean.AdvertVoListBean>> mainAdvertData = new MutableLiveData<>();

    /** The startup ads, the server's turn after the ad of lastWeight. */
    public void getDiagramAdvert(String orgid, String lastWeight) {
        // A new BaseRepository is made for each call, since it holds no state.
        new BaseRepository().requestData(ApiCore.init().getDiagramAdvert(orgid, lastWeight), new BaseCallBack<ApiResponse<List<AdvertBean.AdvertVoListBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<AdvertBean.AdvertVoListBean>> ads) {
                mainAdvertData.postValue(ads.getData());
            }

            @Override
            public void onFail(String msg) {
                mainAdvertData.postValue(null);
            }
        });
    }

    public void requestAdvertByModuleId(String province, String city, String area, String orgid, String moduleId, String type, String weight) {
        // The lambda supplies onSuccess only; a failure is left to BaseCallBack's own onFail. The
        // seven parameters are passed to ApiCore in the same order.
        new BaseRepository().requestData(ApiCore.init().requestAdvertByModuleId(province, city, area, orgid, moduleId, type, weight),
                body -> advertLiveData.postValue(body.getData()));
    }
}
