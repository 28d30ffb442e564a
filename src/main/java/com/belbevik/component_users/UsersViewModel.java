/*
 * Requests for the me tab and its list screens, each answer posted to its own LiveData. Invites
 * and the function list are events, so an observer sees only answers posted after it subscribes.
 * The push key and list answers keep their last value, so a screen that observes them later still
 * receives it.
 */
package com.belbevik.component_users;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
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
    /**
     * Plain LiveData: a new observer receives the last push answer right away.
     */
    public final MutableLiveData<JsonObject> pushLiveData = new MutableLiveData<>();
    /**
     * Shared by every MeListAty screen, so whichever list answer arrives last replaces the rows.
     */
    public final MutableLiveData<List<JsonObject>> listLiveData = new MutableLiveData<>();
    private static final BaseRepository REPOSITORY = new BaseRepository();

    public void getMyFunctionList() {
        REPOSITORY.requestData(ApiCore.init().getMyFunctionList(), body -> {
            // A null payload is dropped, so observers keep the function list they already have.
            if (body.getData() != null) {
                functionList.postValue(body.getData());
            }
        });
    }

    public void inviteUser(RequestBody body) {
        // Posts the answer's message, not its data.
        REPOSITORY.requestData(ApiCore.init().inviteUser(body), answer -> invitedLiveData.postValue(answer.getMsg()));
    }

    public void setPushKey(RequestBody body) {
        REPOSITORY.requestData(ApiCore.init().setPushKey(body), pushLiveData::postValue);
    }

    /** The signed-in user's "history" (browse records), "follows" or "fans". */
    public void getList(String list) {
        // An unsuccessful answer posts null, which MeListAty shows as an empty list.
        REPOSITORY.requestData(ApiCore.init().getList(list), body -> listLiveData.postValue(body.isSuccess() ? body.getData() : null));
    }
}
