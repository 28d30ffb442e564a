/*
 * Shared setup for tabs. onCreateView inflates the layout, binds it and runs the three setup hooks
 * before returning the view, so initView and initViewModel already see bound views.
 * stateChangeData is a public LiveData that other code can post to. onDestroyView releases the
 * binding made in onCreateView.
 */
package com.belbevik.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab: inflates getContentViewId(), binds it, then runs initView(), initViewModel() and
 * loadInitData() in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    /** 0 while resumed, 1 while paused. */
    public MutableLiveData<Integer> stateChangeData = new MutableLiveData<>();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initViewModel();
        loadInitData();
        return view;
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initViewModel();

    protected void loadInitData() {
    }

    protected <T extends ViewModel> T getFragmentScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        return BaseVMProvider.getAppVM(modelClass);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which has run whenever a view exists to be
        // destroyed.
        unbinder.unbind();
    }
}
