package com.belbevik.core.common.adapter.widgets.banner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * App-wide state of the list videos: each change of changeBannerStateData mutes the banner video
 * (0 a feed resumed, 1 paused, 10 another tab); videoStateData is 0 on the home tab, 1 away.
 */
public class VideoModel extends ViewModel {
    public final MutableLiveData<Integer> changeBannerStateData = new MutableLiveData<>();
    public final MutableLiveData<Integer> videoStateData = new MutableLiveData<>();

    public void dataBannerChange(int state) {
        changeBannerStateData.postValue(state);
    }

    public void dataVideoChange(int state) {
        videoStateData.postValue(state);
    }
}
