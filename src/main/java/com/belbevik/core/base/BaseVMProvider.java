package com.belbevik.core.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * App-wide view models: one instance per class, held by BaseApp, so it needs no Activity.
 */
public class BaseVMProvider {

    public static <T extends ViewModel> T getAppVM(Class<T> modelClass) {
        BaseApp app = BaseApp.getInstance();
        return new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(modelClass);
    }
}
