/*
 * Head row of type TYPE_CITY_WEATHER. Its title is the row's param, and a tap always opens the
 * city page, whatever view, data or position was tapped.
 */
package com.belbevik.core.common.adapter.widgets.weather;

import android.view.View;

import androidx.annotation.NonNull;

import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.common.adapter.CommonNewsDelegate;
import com.belbevik.core.common.adapter.CommonNewsType;
import com.belbevik.core.util.AtyIntent;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The city channel's head: the city (the row's param); a tap opens the city choice.
 */
public class WidgetWeatherAndCityProvider extends BaseWidgetProvider<CommonNewsDelegate> {
    @Override
    public int getItemViewType() {
        return CommonNewsType.TYPE_CITY_WEATHER;
    }

    @Override
    protected String title(CommonNewsDelegate item) {
        // The delegate must be a CommonNewsBean, or the cast throws ClassCastException. A null
        // param gives a null title.
        return ((CommonNewsBean) item).getParam();
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, CommonNewsBean data, int position) {
        // Navigates by path alone; no row data is passed to the opened page.
        AtyIntent.to("/sd/component/main/CityAty");
    }
}
