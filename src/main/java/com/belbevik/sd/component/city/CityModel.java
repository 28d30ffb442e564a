package com.belbevik.sd.component.city;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.sd.net.ApiApp;

import java.util.List;

/**
 * App-wide city choice: the cities the city channel can show (cityListData, null when the request
 * failed) and the chosen one (provinceBeanData), which the city channels follow.
 */
public class CityModel extends ViewModel {
    public final MutableLiveData<List<ProvinceBean>> cityListData = new MutableLiveData<>();
    public final MutableLiveData<ProvinceBean> provinceBeanData = new MutableLiveData<>();

    public void requestCityList() {
        new BaseRepository().requestData(ApiApp.init().requestCityList(), new BaseCallBack<ApiResponse<List<ProvinceBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<ProvinceBean>> cities) {
                cityListData.postValue(cities.getData());
            }

            @Override
            public void onFail(String msg) {
                cityListData.postValue(null);
            }
        });
    }

    public void selectCity(ProvinceBean city) {
        provinceBeanData.setValue(city);
    }
}
