package com.belbevik.core.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for results: an observer gets only the values set after it subscribed, so a screen
 * or service that comes later never receives an earlier result.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, fresh(observer));
    }

    private Observer<T> fresh(Observer<? super T> observer) {
        int subscribed = version;
        return new Observer<T>() {
            int seen = subscribed;

            @Override
            public void onChanged(T value) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        };
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }
}
