package com.belbevik.sd.component.main.top;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.channeldao.TopCacheData;
import com.belbevik.core.channeldao.TopDatabase;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.util.AnalyUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's feed. liveData gets each page's rows: null when the request failed, empty when the
 * server has no rows; only the latest request's answer (a tab or a refresh supersedes a load-more).
 * Inside the home tab, a page 1 with rows is cached under the request's param.
 */
public class TopViewModel extends ViewModel {
    public final MutableLiveData<List<CommonNewsBean>> liveData = new MutableLiveData<>();
    private int latest;

    public void request(int page, String type, String param, boolean formNewsFrag, long lastTime) {
        int request = ++latest;
        TopRepository.getInstance().requestTopData(new BaseCallBack<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (request != latest) {
                    return;
                }
                if (!response.isSuccess()) {
                    onFail(response.getMsg());
                    return;
                }
                String body = new Gson().toJson(response.getData());
                List<CommonNewsBean> list = new ArrayList<>();
                AnalyUtils.analysisList(body, list);
                if (formNewsFrag && page == 1 && !list.isEmpty()) {
                    TopDatabase.getInstance().topCacheDao().insert(new TopCacheData(param, body));
                }
                liveData.postValue(list);
            }

            @Override
            public void onFail(String msg) {
                if (request == latest) liveData.postValue(null);
            }
        }, page, type, param, lastTime);
    }
}
