/*
 * Runs the account-removal screen: the user asks for a verification code, types it and confirms,
 * and the code is sent together with the key returned by the code request. Clicks call into
 * LoginViewModel, and the two observers set up in init receive the results and dismiss the shared
 * progress dialog. A code result starts the resend countdown. A removal result clears both cookie
 * stores, the stored user and the cached username, then closes the screen. The countdown runnable
 * reposts itself on the activity's handler and is removed in onDestroy.
 */
package com.belbevik.component_login;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.util.LoginProvider;
import com.belbevik.core.view.EpProgressDialog;
import com.belbevik.core.view.TitleBar;
import com.belbevik.core.vm.AppUserViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 注销登录页面
 */
public class LogoutAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.img_code_clear)
    ImageView imgCodeClear;
    @BindView(R2.id.txt_code)
    EditText txtCode;
    @BindView(R2.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R2.id.bt_ensure)
    Button btEnsure;

    private EpProgressDialog progressDialog;
    private LoginViewModel loginViewModel;
    private AppUserViewModel appUserViewModel;
    private UserEntity userEntity;
    /**
     * Key from the latest code response, sent as "key" with the typed code in logout; it stays
     * null until a code response arrives.
     */
    private String codeKey;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_logout;
    }

    @Override
    protected void init() {
        super.init();
        titleBar.setMiddleTitle("注销登录");

        loginViewModel = getAtyScopeVM(LoginViewModel.class);
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        userEntity = BaseApp.getInstance().getUserEntity();

        //监听验证码领取反馈
        loginViewModel.codeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // An empty or null response only dismisses the dialog: no key is stored and the
                // countdown does not start.
                if (!TextUtils.isEmpty(s)) {
                    // The response is either a bare key or "key||message". For example, "k1||sent"
                    // sets codeKey to "k1" and shows "sent"; "k1||" shows an empty message.
                    if (s.contains("||")) {
                        // The -1 limit keeps a trailing empty part, which is why ss[1] exists when
                        // nothing follows the separator; any sections after the second are
                        // ignored.
                        String[] ss = s.split("\\|\\|", -1);
                        codeKey = ss[0];
                        ToastUtils.showShort(ss[1]);
                    } else {
                        codeKey = s;
                    }
                    handler.post(countTime);
                }
            }
        });

        //监听注销反馈
        loginViewModel.logoutLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Any non-empty message counts as success; an empty one only closes the dialog and
                // the user stays on this screen.
                if (!TextUtils.isEmpty(str)) {
                    ((CookieJarImpl) BaseApi.COOKIE_JAR).getCookieStore().removeAllCookie();
                    CookieManager.getInstance().removeAllCookie();
                    ToastUtils.showShort(str);
                    ((LoginProvider) ARouter.getInstance().build("/login/provider").navigation()).deleteUser();
                    // postValue delivers the nulls later on the main thread, to whatever observes
                    // the user and finish data.
                    appUserViewModel.userLiveData.postValue(null);
                    appUserViewModel.finishLiveData.postValue(null);
                    BaseApp.getInstance().setUserEntity(null);
                    mmkv.remove("username");
                    finish();
                }
            }
        });
    }

    @OnTextChanged(R2.id.txt_code)
    void txtCode(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            imgCodeClear.setVisibility(View.GONE);
            btEnsure.setTextColor(Color.parseColor("#B1E4FA"));
        } else {
            imgCodeClear.setVisibility(View.VISIBLE);
            btEnsure.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Both bound views share this handler and are told apart by id; each branch shows a new
     * progress dialog that the matching observer dismisses.
     */
    @OnClick({R2.id.txt_get_code, R2.id.bt_ensure})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_get_code) {
            progressDialog = EpProgressDialog.createDialog(this);
            progressDialog.show();
            loginViewModel.sendLogoutCode();
        } else if (id == R.id.bt_ensure) {
            if (TextUtils.isEmpty(txtCode.getText())) {
                ToastUtils.showShort("请输入验证码");
            } else {
                progressDialog = EpProgressDialog.createDialog(this);
                progressDialog.show();
                logout();
            }
        }
    }


    /**
     * 注销账号
     */
    private void logout() {
        // For typed code 123456 and key k1 the body is {"code":"123456","key":"k1"}, sent as
        // application/json.
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("code", txtCode.getText().toString());
        jsonBody.addProperty("key", codeKey);
        RequestBody requestBody = RequestBody.create(jsonBody.toString(), MediaType.parse("application/json"));
        loginViewModel.logout(requestBody);
    }


    private Handler handler = new Handler();
    private int remainTime = 60;
    /**
     * Each run with time left shows the seconds, decrements and reposts itself one second later,
     * so starting from 60 it shows 60 down to 1; the next run restores the send text, re-enables
     * the button and resets to 60.
     */
    Runnable countTime = new Runnable() {
        @Override
        public void run() {
            if (remainTime > 0) {
                txtGetCode.setText(String.format("重新发送（%ds）", remainTime));
                txtGetCode.setEnabled(false);
                remainTime--;
                handler.postDelayed(this, 1000);
            } else {
                txtGetCode.setText(R.string.send_code);
                txtGetCode.setEnabled(true);
                remainTime = 60;
                handler.removeCallbacks(this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown steps so none runs against the destroyed activity's views.
        handler.removeCallbacks(countTime);
    }
}
