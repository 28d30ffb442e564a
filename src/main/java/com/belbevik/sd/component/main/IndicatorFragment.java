package com.belbevik.sd.component.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.sd.component.main.news.ChannelPager;
import com.belbevik.sd.component.main.news.ChannelPagerFragment;
import com.belbevik.sd.net.ApiApp;

import java.util.List;

/**
 * A category ("param") as tabs of its sub-columns.
 */
@Route(path = "/core/indicator")
public class IndicatorFragment extends ChannelPagerFragment {

    /** The columns come from the server, in onViewCreated. */
    @Override
    protected List<ChannelData> channels() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        new BaseRepository().requestData(ApiApp.init().requestColumnList(requireArguments().getString("param")), new BaseCallBack<ApiResponse<List<ChannelData>>>() {
            @Override
            public void onSuccess(ApiResponse<List<ChannelData>> columns) {
                if (isAdded() && columns.getData() != null) {
                    ChannelPager.show(IndicatorFragment.this, view, columns.getData());
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
