package com.belbevik.component_login;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.util.JSONUtils;
import com.belbevik.core.vm.EventLiveData;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The login module's requests. A result reaches the screen that asked for it, once (Reply); a
 * refused request toasts why and posts null. A login or bind becomes the app's stored user, and
 * reaches every login screen open then, each when it comes to the front.
 */
public class LoginViewModel extends ViewModel {
    public final Reply<String> codeLiveData = new Reply<>();
    public final Reply<UserEntity> loginLiveData = new Reply<>(true);
    public final Reply<JsonObject> forgotPasswdLiveData = new Reply<>();
    public final Reply<JsonObject> thirdAppLiveData = new Reply<>();
    public final Reply<String> logoutLiveData = new Reply<>();
    public final Reply<UserEntity> setPasswdLiveData = new Reply<>();
    private static final BaseRepository REPOSITORY = new BaseRepository();
    private final NetServerLogin api = ApiLogin.init();

    public void sendCode(String phone) {
        send(api.sendCode(map("phone", phone)), codeLiveData, codeLiveData, json -> JSONUtils.filterString(json.toString(), "data.key"));
    }

    /** Posts "key||message" (LogoutAty shows the message). */
    public void sendLogoutCode() {
        send(api.logoutPhoneCode(RequestBody.create("{}", MediaType.parse("application/json"))), codeLiveData, codeLiveData,
                json -> JSONUtils.filterString(json.toString(), "data.key") + "||" + JSONUtils.filterString(json.toString(), "msg"));
    }

    public void login(String phone, String code, String key, String password) {
        send(api.login(map("phone", phone, "code", code, "key", key, "password", password)), loginLiveData, loginLiveData, this::signedIn);
    }

    public void forgotPasswd(String phone, String code, String key, String password) {
        send(api.forgotPasswd(map("phone", phone, "code", code, "key", key, "password", password)), forgotPasswdLiveData, forgotPasswdLiveData, json -> json);
    }

    /** The bound account is signed in, so it reaches the screen as a login. */
    public void bindPhone(Map<String, String> map) {
        send(api.bindPhone(map), loginLiveData, loginLiveData, this::signedIn);
    }

    /** Any third-party answer opens the bind screen, so a refused one ends as a failed login. */
    public void thirdAppLogin(Map<String, Object> map) {
        send(api.thirdAppLogin(map), thirdAppLiveData, loginLiveData, json -> json);
    }

    public void setPasswd(String password) {
        send(api.setPasswd(map("password", password)), setPasswdLiveData, setPasswdLiveData, answer -> BaseApp.getInstance().getUserEntity());
    }

    public void logout(RequestBody body) {
        send(api.logout(body), logoutLiveData, logoutLiveData, ApiResponse::getData);
    }

    /** Public for LoginAty; a Reply keeps no screen past its end, so there is nothing to drop. */
    @Override
    public void onCleared() {
        super.onCleared();
    }

    private UserEntity signedIn(ApiResponse<UserEntity> answer) {
        BaseApp.getInstance().setUserEntity(answer.getData());
        return answer.getData();
    }

    /** An answer with code 200 posts read's value to reply; anything else posts null to failed. */
    private <T, R> void send(Call<T> call, Reply<R> reply, Reply<?> failed, Read<T, R> read) {
        reply.ask();
        failed.ask();
        REPOSITORY.requestData(call, new BaseCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                String json = GsonUtils.toJson(data);
                if ("200".equals(JSONUtils.filterString(json, "code"))) {
                    reply.postValue(read.from(data));
                } else {
                    onFail(JSONUtils.filterString(json, "msg"));
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                failed.postValue(null);
            }
        });
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private interface Read<T, R> {
        R from(T answer);
    }

    /**
     * ask() picks the observing screen resumed last; only it gets the values that follow (with
     * toAll, a non-null value reaches every observing screen), and a screen that subscribes later
     * gets no earlier value.
     */
    public static class Reply<T> extends EventLiveData<T> {
        private final boolean toAll;
        private LifecycleOwner resumed;
        private LifecycleOwner asker;

        Reply() {
            this(false);
        }

        Reply(boolean toAll) {
            this.toAll = toAll;
        }

        void ask() {
            asker = resumed;
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    resumed = owner;
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    resumed = resumed == owner ? null : resumed;
                    asker = asker == owner ? null : asker;
                }
            });
            super.observe(owner, value -> {
                if (asker == owner || (toAll && value != null)) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
