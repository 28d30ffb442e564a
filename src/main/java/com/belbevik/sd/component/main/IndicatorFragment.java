/*
 * Shows a category's sub-columns as channel tabs: once the view exists it asks the server for the
 * column list of the "param" argument, and load turns the answer into tabs or the error page.
 */
package com.belbevik.sd.component.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.sd.component.main.news.ChannelPagerFragment;
import com.belbevik.sd.net.ApiApp;

/**
 * A category ("param") as tabs of its sub-columns.
 */
@Route(path = "/core/indicator")
public class IndicatorFragment extends ChannelPagerFragment {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // An absent "param" reaches the request as null, since Bundle.getString returns null for a
        // missing key.
        load(view, ApiApp.init().requestColumnList(requireArguments().getString("param")));
    }
}
