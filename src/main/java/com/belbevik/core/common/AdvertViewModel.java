package com.belbevik.core.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.bean.AdvertBean;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BodyCallback;

import java.util.List;

public class AdvertViewModel extends ViewModel {
    public MutableLiveData<List<AdvertBean>> advertLiveData = new MutableLiveData<>();

    public void requestAdvertByModuleId(String province, String city, String area, String orgid, String moduleId, String type, String weight) {
        ApiCore.init().requestAdvertByModuleId(province, city, area, orgid, moduleId, type, weight)
                .enqueue(new BodyCallback<ApiResponse<List<AdvertBean>>>() {
                    @Override
                    protected void onBody(ApiResponse<List<AdvertBean>> body) {
                        advertLiveData.postValue(body.getData());
                    }
                });
    }
}
