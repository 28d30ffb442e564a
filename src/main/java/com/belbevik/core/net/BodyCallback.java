package com.belbevik.core.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands on the body of an answered call; other outcomes are dropped.
 */
public abstract class BodyCallback<T> implements Callback<T> {

    protected abstract void onBody(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null) {
            onBody(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
