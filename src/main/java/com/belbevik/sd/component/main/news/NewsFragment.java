package com.belbevik.sd.component.main.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.util.GsonTransform;
import com.belbevik.sd.R;
import com.belbevik.sd.component.city.CityModel;
import com.belbevik.sd.component.city.ProvinceBean;
import com.belbevik.sd.net.ApiApp;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home tab: the server's channels for the chosen city, each a TopFragment; the error page when
 * they can't be had.
 */
public class NewsFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.channel_pager;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProvinceBean city = getAppScopeVM(CityModel.class).provinceBeanData.getValue();
        ApiApp.init().requestChannelList(city == null ? null : city.getCatename()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                List<ChannelData> channels = response.body() == null || !response.body().isSuccess() ? null
                        : GsonTransform.performTransform(response.body().getData(), ChannelData.class);
                view.post(() -> {
                    if (channels == null) {
                        LoadSir.getDefault().register(view.findViewById(R.id.channel_pager)).showCallback(ErrorCallback.class);
                    } else if (isAdded()) {
                        ChannelPager.show(NewsFragment.this, view, channels);
                    }
                });
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                onResponse(call, Response.success(null));
            }
        });
    }
}
