/*
 * Fetches the politics settings on each requestPoliticsSetting call and posts the result to
 * mCommentData, which holds the settings the politics tabs are built from.
 */
package com.belbevik.sd.component.main.politics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.sd.net.ApiApp;

/**
 * The politics settings (its tabs); mCommentData gets them, null when the call fails.
 */
public class PoliticsViewModel extends ViewModel {
    public MutableLiveData<PoliticsSettingBean> mCommentData = new MutableLiveData<>();

    public void requestPoliticsSetting() {
        new BaseRepository().requestData(ApiApp.init().requestPoliticsSetting(), new BaseCallBack<ApiResponse<PoliticsSettingBean>>() {
            @Override
            public void onSuccess(ApiResponse<PoliticsSettingBean> data) {
                // postValue lets this callback run on any thread, and observers still get the
                // value on the main thread; the data itself may be null even on success.
                mCommentData.postValue(data.getData());
            }

            @Override
            public void onFail(String msg) {
                // A failure also posts null, so an observer cannot tell it apart from a successful
                // answer that carried no data and must treat null as having no settings.
                mCommentData.postValue(null);
            }
        });
    }
}
