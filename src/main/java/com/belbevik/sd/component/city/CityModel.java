package com.belbevik.sd.component.city;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.net.ApiResponse;
import com.belbevik.sd.net.ApiApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide city choice: the cities the city channel can show (cityListData, null when the request
 * failed) and the chosen one (provinceBeanData), which the city channels follow.
 */
public class CityModel extends ViewModel {
    public final MutableLiveData<List<ProvinceBean>> cityListData = new MutableLiveData<>();
    public final MutableLiveData<ProvinceBean> provinceBeanData = new MutableLiveData<>();

    public void requestCityList() {
        ApiApp.init().requestCityList().enqueue(new Callback<ApiResponse<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<ProvinceBean>>> call, Response<ApiResponse<List<ProvinceBean>>> response) {
                cityListData.postValue(response.body() == null ? null : response.body().getData());
            }

            @Override
            public void onFailure(Call<ApiResponse<List<ProvinceBean>>> call, Throwable t) {
                cityListData.postValue(null);
            }
        });
    }

    public void selectCity(ProvinceBean city) {
        provinceBeanData.setValue(city);
    }
}
