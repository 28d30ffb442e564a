/*
 * Gives screens a shared setup. onCreate starts an ImmersionBar, and when getContentViewId()
 * returns a non-zero layout it sets that layout, binds views with ButterKnife and then calls
 * init(), so init() can use the bound views. View models come from either the app-wide store or
 * this screen's own store. onDestroy unbinds only when a binding was made here.
 */
package com.belbevik.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen. A subclass that returns a layout from getContentViewId() gets it set, bound and
 * init() called; one that returns 0 sets and binds its own layout.
 */
public class BaseAty extends AppCompatActivity {
    protected MMKV mmkv = MMKV.defaultMMKV();
    protected ImmersionBar immersionBar;
    protected Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        // getContentViewId() is read twice, so it must return the same value on both calls.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
            bind = ButterKnife.bind(this);
            init();
        }
    }

    protected int getContentViewId() {
        return 0;
    }

    protected void init() {
    }

    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        return BaseVMProvider.getAppVM(modelClass);
    }

    protected <T extends ViewModel> T getAtyScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind stays null when the subclass returned 0 and set its own layout.
        if (bind != null) {
            bind.unbind();
        }
    }
}
