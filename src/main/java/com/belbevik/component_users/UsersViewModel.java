package com.belbevik.component_users;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BodyCallback;
import com.belbevik.core.vm.EventLiveData;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Held app-wide by the me tab, so its answers there are events (no earlier one on observe).
 */
public class UsersViewModel extends ViewModel {
    public final MutableLiveData<String> invitedLiveData = new EventLiveData<>();
    public final MutableLiveData<WidgetFunctionsList> functionList = new EventLiveData<>();
    public final MutableLiveData<JsonObject> pushLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<JsonObject>> listLiveData = new MutableLiveData<>();

    public void getMyFunctionList() {
        ApiCore.init().getMyFunctionList().enqueue(new BodyCallback<ApiResponse<WidgetFunctionsList>>() {
            @Override
            protected void onBody(ApiResponse<WidgetFunctionsList> body) {
                if (body.getData() != null) {
                    functionList.postValue(body.getData());
                }
            }
        });
    }

    public void inviteUser(RequestBody body) {
        ApiCore.init().inviteUser(body).enqueue(new BodyCallback<ApiResponse<Object>>() {
            @Override
            protected void onBody(ApiResponse<Object> body) {
                invitedLiveData.postValue(body.getMsg());
            }
        });
    }

    public void setPushKey(RequestBody body) {
        ApiCore.init().setPushKey(body).enqueue(new BodyCallback<JsonObject>() {
            @Override
            protected void onBody(JsonObject body) {
                pushLiveData.postValue(body);
            }
        });
    }

    /** The signed-in user's "history" (browse records), "follows" or "fans". */
    public void getList(String list) {
        ApiCore.init().getList(list).enqueue(new BodyCallback<ApiResponse<List<JsonObject>>>() {
            @Override
            protected void onBody(ApiResponse<List<JsonObject>> body) {
                listLiveData.postValue(body.isSuccess() ? body.getData() : null);
            }
        });
    }
}
