package com.belbevik.sd.component.main.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.util.GsonTransform;
import com.belbevik.sd.R;
import com.kingja.loadsir.core.LoadSir;

import retrofit2.Call;

/**
 * A tab of channel tabs (ChannelPager, layout channel_pager): a subclass shows its channels when
 * its view is made, or loads them from the server.
 */
public abstract class ChannelPagerFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.channel_pager, container, false);
    }

    /** Shows the channels the call answers with; the error page when it can't be had. */
    @SuppressWarnings("unchecked")
    protected void load(View view, Call<? extends ApiResponse> call) {
        new BaseRepository().requestData((Call<ApiResponse>) call, new BaseCallBack<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse answer) {
                if (!answer.isSuccess()) {
                    onFail(answer.getMsg());
                } else if (isAdded()) {
                    ChannelPager.show(ChannelPagerFragment.this, view, GsonTransform.performTransform(answer.getData(), ChannelData.class));
                }
            }

            @Override
            public void onFail(String msg) {
                LoadSir.getDefault().register(view.findViewById(R.id.channel_pager)).showCallback(ErrorCallback.class);
            }
        });
    }
}
