package com.belbevik.core.net;

public interface BaseCallBack<T> {
    void onSuccess(T data);

    /** A failed call is dropped unless a caller says otherwise. */
    default void onFail(String msg) {
    }
}
