package com.belbevik.core.net;

public interface BaseCallBack<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
