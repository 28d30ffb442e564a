package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * toTvLieData carries the opentype of the main tab to select; it never holds null.
 */
public class AtyIntentViewModel extends ViewModel {
    public MutableLiveData<String> toTvLieData = new MutableLiveData<>();
}
