/*
 * Bridges a Retrofit call to the app's BaseCallBack. The call runs asynchronously, and each
 * outcome reaches exactly one of onSuccess or onFail.
 */
package com.belbevik.core.base;

import com.belbevik.core.net.BaseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseRepository {

    /**
     * Enqueues the call: a 2xx response with a body goes to onSuccess, anything else to onFail.
     */
    public <T> void requestData(Call<T> call, BaseCallBack<T> callBack) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callBack.onSuccess(response.body());
                } else {
                    // A non-2xx status or a null body ends here, with the HTTP reason phrase as
                    // the message.
                    callBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null.
                callBack.onFail(String.valueOf(t.getMessage()));
            }
        });
    }
}
