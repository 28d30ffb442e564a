package com.belbevik.sd.component.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.component_login.ApiLogin;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.sd.component.main.top.TopRepository;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The main screen's start-up requests. Nothing is posted when a call fails, so no observer sees
 * null.
 */
public class MainViewModel extends ViewModel {
    /** The server's bottom navigation (the skin). */
    public MutableLiveData<ApiResponse<List<MainNavigationEntity>>> mainNavsData = new MutableLiveData<>();
    /** The user of a live session. */
    public MutableLiveData<UserEntity> loginLivedata = new MutableLiveData<>();
    /** The key the TV and radio players ask the media server with. */
    public MutableLiveData<String> tvKeyLivedata = new MutableLiveData<>();
    private final BaseRepository repository = new BaseRepository();

    /** The theme's "navs" become mainNavsData. */
    public void request() {
        TopRepository.getInstance().requestTopNav(theme -> {
            if (theme.getData() != null && theme.getData().has("navs")) {
                JsonObject navs = new JsonObject();
                navs.addProperty("code", theme.getCode());
                navs.add("data", theme.getData().get("navs"));
                mainNavsData.postValue(GsonUtils.fromJson(navs.toString(), new TypeToken<ApiResponse<List<MainNavigationEntity>>>() {
                }.getType()));
            }
        });
    }

    public void getMediaKey() {
        repository.requestData(ApiCore.init().requestMediaKey(), key -> tvKeyLivedata.postValue(key.getData()));
    }

    /** A live session (member/islogin) gives its user. */
    public void isLogin() {
        repository.requestData(ApiLogin.init().isLogin(), answer -> {
            if (answer.has("data") && answer.get("data").isJsonObject()) {
                loginLivedata.postValue(new Gson().fromJson(answer.get("data"), UserEntity.class));
            }
        });
    }
}
