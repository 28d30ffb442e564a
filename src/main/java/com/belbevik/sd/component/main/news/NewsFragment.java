package com.belbevik.sd.component.main.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.sd.component.city.CityModel;
import com.belbevik.sd.component.city.ProvinceBean;
import com.belbevik.sd.net.ApiApp;

/**
 * The home tab: the server's channels for the chosen city, each a TopFragment; the error page when
 * they can't be had.
 */
public class NewsFragment extends ChannelPagerFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ProvinceBean city = BaseVMProvider.getAppVM(CityModel.class).provinceBeanData.getValue();
        load(view, ApiApp.init().requestChannelList(city == null ? null : city.getCatename()));
    }
}
