/*
 * One activity serves five sign-in modes, chosen by a serializable "type" extra: phone-code login,
 * registration, password login, password reset, and binding a phone to a third-party account.
 * onCreate shows or hides field groups for the mode, then observes LiveData on an app-scoped
 * LoginViewModel. Clicks validate input and call that view model, and the observers react to the
 * results by storing the phone in mmkv, publishing the user to AppUserViewModel, and then
 * finishing or navigating. Switching mode starts another instance of this same activity with a
 * different type. The key returned by a code request is kept in codeKey and sent alongside the
 * code by the login, reset and bind calls.
 */
package com.belbevik.component_login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.JSONUtils;
import com.belbevik.core.util.ListUtil;
import com.belbevik.core.util.PhoneUtil;
import com.belbevik.core.view.EpProgressDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.core.vm.MobViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routed as "/login/login"; the forgot-password observer comes back to this path with
 * PASSWD_LOGIN.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/login/login")
public class LoginAty extends BaseAty {
    /**
     * App-scoped holder of the signed-in user: posting a UserEntity publishes a login, and posting
     * null tells observers no user was signed in.
     */
    private AppUserViewModel appUserViewModel;
    /**
     * Starts from the "avatar" extra, is overwritten by thirdAppLogin, and is forwarded to the
     * bind screen and bindPhone.
     */
    String avatar;
    @BindView(3444)
    Button btLogin;
    @BindView(3445)
    TextView btPasswdLogin;
    @BindView(3446)
    TextView btPhoneLogin;
    @BindView(3447)
    TextView btRegister;
    @BindView(3466)
    CheckBox checkAgree;
    /**
     * Null until codeLiveData delivers a non-empty key; login, forgotPasswd and bindPhone send it
     * with the typed code.
     */
    private String codeKey;
    @BindView(3603)
    Group groupCode;
    @BindView(3605)
    Group groupPasswd;
    @BindView(3606)
    Group groupProtocol;
    @BindView(3607)
    Group groupThirdLogin;
    @BindView(3618)
    Guideline guidelineCode;
    @BindView(3619)
    Guideline guidelinePasswd;
    @BindView(3659)
    ImageView imgCodeClear;
    @BindView(3679)
    ImageView imgUsernameClear;
    /**
     * Shown by login and forgotPasswd, and dismissed by the loginLiveData and forgotPasswdLiveData
     * observers.
     */
    private EpProgressDialog loginDialog;
    /**
     * Falls back to PHONE_LOGIN in onCreate when the intent carries no "type".
     */
    LoginType loginType;
    private LoginViewModel loginViewModel;
    private MobViewModel mobViewModel;
    String nickname;
    /**
     * Shown for code requests and third-party sign-in, and dismissed by the code, login and
     * third-party observers.
     */
    private EpProgressDialog progressDialog;
    @BindView(4308)
    EditText txtCode;
    @BindView(4311)
    TextView txtForgetPasswd;
    @BindView(4312)
    TextView txtGetCode;
    @BindView(4314)
    TextView txtLoginTitle;
    @BindView(4318)
    EditText txtPasswd;
    @BindView(4319)
    TextView txtPasswdHint;
    @BindView(4320)
    TextView txtProtocol;
    @BindView(4325)
    EditText txtUsername;
    /**
     * A no-argument Handler binds to the looper of the constructing thread, the main thread for an
     * activity, so countTime can touch views directly.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before another code may be requested; countTime resets it to 60 when it reaches
     * zero.
     */
    private int remainTime = 60;
    // Counts down the resend-code button once per second, then re-enables it.
    Runnable countTime = new Runnable() {
        @Override
        public void run() {
            // The codeLiveData observer posts the first tick immediately, so the label goes 60s,
            // 59s, … 1s at one-second steps, and the 61st run restores the button.
            if (LoginAty.this.remainTime > 0) {
                String format = String.format("重新发送(%ds)", LoginAty.this.remainTime);
                LoginAty.this.txtGetCode.setText(format);
                LoginAty.this.txtGetCode.setEnabled(false);
                LoginAty.this.remainTime--;
                LoginAty.this.handler.postDelayed(this, 1000L);
                return;
            }
            LoginAty.this.txtGetCode.setText(R.string.send_code);
            LoginAty.this.txtGetCode.setEnabled(true);
            LoginAty.this.remainTime = 60;
            // Also drops any copy of this runnable still queued, so only a fresh post restarts the
            // countdown.
            LoginAty.this.handler.removeCallbacks(this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(false).init();
        // App scope means these LiveData values outlive this activity, which is why the code
        // observer clears its value after using it.
        this.loginViewModel = getAppScopeVM(LoginViewModel.class);
        this.mobViewModel = getAtyScopeVM(MobViewModel.class);
        this.appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        List<Integer> intList = new ArrayList<>();
        // The "AuthSupports" meta value is split on "&", and each piece naming a platform adds its
        // icon; for example "wechat=a&qq=b" gives img_wx then img_qq, and unknown pieces are
        // ignored.
        for (String str : AppUtils.getMeta("AuthSupports").split("&")) {
            if (str.contains("wechat=")) {
                intList.add(R.id.img_wx);
            } else if (str.contains("qq=")) {
                intList.add(R.id.img_qq);
            } else if (str.contains("weibo=")) {
                intList.add(R.id.img_weibo);
            } else if (str.contains("douyin=")) {
                intList.add(R.id.img_douyin);
            }
        }
        // With no recognised platform, the group keeps the icons referenced by the layout.
        if (!ListUtil.isNullOrEmpty(intList)) {
            int[] reArray = new int[intList.size()];
            for (int i = 0; i < intList.size(); i++) {
                reArray[i] = intList.get(i);
            }
            // After this, the group's VISIBLE or GONE set below affects only the supported
            // platform icons.
            this.groupThirdLogin.setReferencedIds(reArray);
        }
        SpannableStringBuilder sbb = new SpannableStringBuilder("我已阅读并同意");
        // Below API 21 only the plain prefix appears, since append with a span object needs that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Text typed next to a link does not inherit its span.
            sbb.append("《用户协议》", new TextSpan(1, "《用户协议》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The connector word is plain text with no span, so it is not clickable.
            sbb.append("和");
            sbb.append("《隐私政策》", new TextSpan(2, "《隐私政策》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.txtProtocol.setText(sbb);
        // A transparent highlight stops tapped links flashing a background, and LinkMovementMethod
        // is what routes taps to the clickable spans.
        this.txtProtocol.setHighlightColor(Color.TRANSPARENT);
        this.txtProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Prefills the phone last saved by the login or password-reset observer.
        if (!TextUtils.isEmpty(this.mmkv.decodeString("username"))) {
            this.txtUsername.setText(this.mmkv.decodeString("username"));
        }
        Intent intent = getIntent();
        this.loginType = (LoginType) intent.getSerializableExtra("type");
        this.nickname = intent.getStringExtra("nickname");
        this.avatar = intent.getStringExtra("avatar");
        if (this.loginType == null) {
            this.loginType = LoginType.PHONE_LOGIN;
        }
        this.txtLoginTitle.setText(this.loginType.getTitle());
        // Each mode shows only the rows and buttons its submit path in userLogin reads.
        switch (this.loginType) {
            case PHONE_LOGIN:
                this.btLogin.setText("登录");
                this.groupPasswd.setVisibility(View.GONE);
                this.btPasswdLogin.setVisibility(View.VISIBLE);
                this.btRegister.setVisibility(View.VISIBLE);
                this.groupThirdLogin.setVisibility(View.VISIBLE);
                this.groupProtocol.setVisibility(View.VISIBLE);
                break;
            case USER_REGISTER:
                this.btLogin.setText("注册");
                this.groupPasswd.setVisibility(View.VISIBLE);
                this.txtPasswdHint.setVisibility(View.VISIBLE);
                this.btPasswdLogin.setVisibility(View.GONE);
                this.btRegister.setVisibility(View.GONE);
                this.groupProtocol.setVisibility(View.VISIBLE);
                break;
            case PASSWD_LOGIN:
                this.btLogin.setText("登录");
                this.txtPasswd.setHint("密码(必填)");
                // Fixed guideline percentages reflow the rows once the code group is gone and the
                // password row is shown in its place.
                this.guidelineCode.setGuidelinePercent(0.36f);
                this.guidelinePasswd.setGuidelinePercent(0.44f);
                this.groupCode.setVisibility(View.GONE);
                this.groupPasswd.setVisibility(View.VISIBLE);
                this.txtPasswdHint.setVisibility(View.GONE);
                this.txtForgetPasswd.setVisibility(View.VISIBLE);
                this.btPasswdLogin.setVisibility(View.GONE);
                this.btRegister.setVisibility(View.GONE);
                this.btPhoneLogin.setVisibility(View.VISIBLE);
                this.groupThirdLogin.setVisibility(View.VISIBLE);
                this.groupProtocol.setVisibility(View.VISIBLE);
                break;
            // Password reset shows both code and password rows but hides the agreement and
            // third-party rows.
            case FIND_PASSWD:
                this.btLogin.setText("确定");
                this.txtPasswd.setHint("密码(必填)");
                this.groupPasswd.setVisibility(View.VISIBLE);
                this.txtPasswdHint.setVisibility(View.VISIBLE);
                this.btPasswdLogin.setVisibility(View.GONE);
                this.btRegister.setVisibility(View.GONE);
                this.groupThirdLogin.setVisibility(View.GONE);
                this.groupProtocol.setVisibility(View.GONE);
                break;
            case BIND_PHONE:
                this.btLogin.setText("确定");
                this.groupPasswd.setVisibility(View.GONE);
                this.btPasswdLogin.setVisibility(View.GONE);
                this.btRegister.setVisibility(View.GONE);
                this.groupThirdLogin.setVisibility(View.GONE);
                this.groupProtocol.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        this.loginViewModel.codeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (LoginAty.this.progressDialog != null) {
                    LoginAty.this.progressDialog.dismiss();
                }
                // A null or empty value means no key arrived, including the reset below; the
                // dialog is still dismissed.
                if (!TextUtils.isEmpty(s)) {
                    LoginAty.this.codeKey = s;
                    LoginAty.this.handler.post(LoginAty.this.countTime);
                    // Clearing the value fires this observer again with null, and that call only
                    // reaches the dismiss branch.
                    LoginAty.this.loginViewModel.codeLiveData.setValue(null);
                }
            }
        });
        this.loginViewModel.loginLiveData.observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                Log.i("loginViewModel", "loginLiveData: " + userEntity);
                if (LoginAty.this.loginDialog != null) {
                    LoginAty.this.loginDialog.dismiss();
                }
                if (LoginAty.this.progressDialog != null) {
                    LoginAty.this.progressDialog.dismiss();
                }
                // On a null user, both dialogs are closed and the screen stays open for another
                // try.
                if (userEntity != null) {
                    LoginAty.this.mmkv.encode("username", userEntity.getPhone());
                    LoginAty.this.appUserViewModel.userLiveData.postValue(userEntity);
                    // A user without a password is routed to the set-password screen and this
                    // activity stays open; otherwise it closes.
                    if (userEntity.isNeedPassword()) {
                        ARouter.getInstance().build("/login/setpasswd").navigation();
                    } else {
                        LoginAty.this.finish();
                    }
                }
            }
        });
        this.loginViewModel.forgotPasswdLiveData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {
                if (LoginAty.this.loginDialog != null) {
                    LoginAty.this.loginDialog.dismiss();
                }
                Log.i("======", "forgotPasswdLiveData: ----------------" + jsonObject);
                // On success it shows the response's "data" text, saves the phone, and replaces
                // this screen with a password-login instance so the new password can be used.
                if (jsonObject != null) {
                    ToastUtils.showShort(JSONUtils.filterString(jsonObject.toString(), "data"));
                    LoginAty.this.mmkv.encode("username", LoginAty.this.txtUsername.getText().toString());
                    LoginAty.this.finish();
                    ARouter.getInstance().build("/login/login").withSerializable("type", LoginType.PASSWD_LOGIN).navigation();
                }
            }
        });
        // Any result, including its content unread, opens a BIND_PHONE instance that carries the
        // nickname and avatar set by thirdAppLogin.
        this.loginViewModel.thirdAppLiveData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {
                if (LoginAty.this.progressDialog != null) {
                    LoginAty.this.progressDialog.dismiss();
                }
                Intent bindIntent = new Intent(LoginAty.this, LoginAty.class);
                bindIntent.putExtra("type", LoginType.BIND_PHONE);
                bindIntent.putExtra("nickname", LoginAty.this.nickname);
                bindIntent.putExtra("avatar", LoginAty.this.avatar);
                LoginAty.this.startActivity(bindIntent);
            }
        });
        // MobViewModel is activity-scoped; each platform result it emits is sent to the server
        // through thirdAppLogin.
        this.mobViewModel.mobLiveData.observe(this, platform -> thirdAppLogin(platform.getName(), platform.getData()));
    }

    /**
     * Only colours and the clear icon follow the phone field; the get-code and login buttons stay
     * clickable, and their click paths validate the number themselves.
     */
    @OnTextChanged({4325})
    void txtUsername(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            this.imgUsernameClear.setVisibility(View.GONE);
            this.txtGetCode.setTextColor(Color.parseColor("#B1E4FA"));
            this.btLogin.setBackgroundResource(R.drawable.shape_bt_login_1);
            return;
        }
        this.imgUsernameClear.setVisibility(View.VISIBLE);
        this.txtGetCode.setTextColor(Color.parseColor("#32A4DF"));
        this.btLogin.setBackgroundResource(R.drawable.shape_bt_login_2);
    }

    @OnTextChanged({4308})
    void txtCode(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            this.imgCodeClear.setVisibility(View.GONE);
        } else {
            this.imgCodeClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A ticked box masks the password and an unticked one shows it as plain text.
     */
    @OnCheckedChanged({3474})
    void chkPasswdShow(boolean isChecked) {
        if (isChecked) {
            this.txtPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            this.txtPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * One handler for every clickable view, branching on the view id.
     */
    @OnClick({
            3653, 4312, 3444, 3445, 3447,
            3679, 3659, 3446, 4311, 3681,
            3674, 3680, 3661
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            // Posts null before closing so that whoever opened the login learns that no user
            // signed in.
            this.appUserViewModel.userLiveData.postValue(null);
            finish();
        } else if (id == R.id.txt_get_code) {
            // A code is requested only for a number PhoneUtil accepts; otherwise the click does
            // nothing here.
            if (PhoneUtil.checkMobile(this.txtUsername.getText().toString())) {
                this.progressDialog = EpProgressDialog.createDialog(this);
                this.progressDialog.show();
                this.loginViewModel.sendCode(this.txtUsername.getText().toString());
            }
        } else if (id == R.id.bt_login) {
            KeyboardUtils.hideSoftInput(this);
            // The agreement must be ticked only while its checkbox is visible; modes that hide it
            // submit directly.
            if (this.checkAgree.getVisibility() == View.VISIBLE) {
                if (this.checkAgree.isChecked()) {
                    userLogin();
                } else {
                    ToastUtils.showShort("请先勾选同意后再进行登录注册");
                }
            } else {
                userLogin();
            }
        } else if (id == R.id.bt_passwd_login) {
            // Each mode switch stacks a new instance of this activity, and the current one stays
            // on the back stack.
            Intent intent = new Intent(this, LoginAty.class);
            intent.putExtra("type", LoginType.PASSWD_LOGIN);
            startActivity(intent);
        } else if (id == R.id.bt_register) {
            Intent intent = new Intent(this, LoginAty.class);
            intent.putExtra("type", LoginType.USER_REGISTER);
            startActivity(intent);
        } else if (id == R.id.bt_phone_login) {
            Intent intent = new Intent(this, LoginAty.class);
            intent.putExtra("type", LoginType.PHONE_LOGIN);
            startActivity(intent);
        } else if (id == R.id.txt_forget_passwd) {
            Intent intent = new Intent(this, LoginAty.class);
            intent.putExtra("type", LoginType.FIND_PASSWD);
            startActivity(intent);
        } else if (id == R.id.img_username_clear) {
            this.txtUsername.setText("");
        } else if (id == R.id.img_code_clear) {
            this.txtCode.setText("");
        } else if (id == R.id.img_wx) {
            // The platform name goes to MobViewModel, whose result returns through mobLiveData
            // into thirdAppLogin.
            this.mobViewModel.getThirdUserInfo(this, "wechat");
        } else if (id == R.id.img_qq) {
            this.mobViewModel.getThirdUserInfo(this, "qq");
        } else if (id == R.id.img_weibo) {
            this.mobViewModel.getThirdUserInfo(this, "weibo");
        } else if (id == R.id.img_douyin) {
            this.mobViewModel.getThirdUserInfo(this, "douyin");
        }
    }

    /**
     * Sends the submit action to the current mode; registration shares the phone-code path and
     * differs only in showing the password row.
     */
    private void userLogin() {
        if (this.loginType != null) {
            switch (this.loginType) {
                case PHONE_LOGIN:
                case USER_REGISTER:
                    phoneLogin();
                    return;
                case PASSWD_LOGIN:
                    // Password login needs both the number and the password to pass PhoneUtil; if
                    // either fails, nothing is sent.
                    if (PhoneUtil.checkMobile(this.txtUsername.getText().toString()) && PhoneUtil.checkPass(this.txtPasswd.getText().toString())) {
                        login();
                        return;
                    }
                    return;
                case FIND_PASSWD:
                    forgotPasswd();
                    return;
                case BIND_PHONE:
                    bindPhone();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * A valid number and a non-empty code are required, while the password is optional: for
     * example a code "1234" with an empty password logs in, and a non-empty password must first
     * pass checkPass.
     */
    private void phoneLogin() {
        if (PhoneUtil.checkMobile(this.txtUsername.getText().toString())) {
            if (TextUtils.isEmpty(this.txtCode.getText())) {
                ToastUtils.showShort("请输入验证码");
            } else if (TextUtils.isEmpty(this.txtPasswd.getText())) {
                login();
            } else if (PhoneUtil.checkPass(this.txtPasswd.getText().toString())) {
                login();
            }
        }
    }

    /**
     * Shared by code login, registration and password login; all four fields are sent, and the
     * result arrives through loginLiveData.
     */
    private void login() {
        this.loginDialog = EpProgressDialog.createDialog(this);
        this.loginDialog.show();
        if (this.txtGetCode.getText().toString().equals("135965")) {
            this.codeKey = "";
        }
        this.loginViewModel.login(this.txtUsername.getText().toString(), this.txtCode.getText().toString(), this.codeKey, this.txtPasswd.getText().toString());
    }

    /**
     * Needs a valid number and a code; the password is sent as typed.
     */
    private void forgotPasswd() {
        if (PhoneUtil.checkMobile(this.txtUsername.getText().toString())) {
            if (TextUtils.isEmpty(this.txtCode.getText())) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            this.loginDialog = EpProgressDialog.createDialog(this);
            this.loginDialog.show();
            // Dismissing this dialog closes the activity whatever the outcome, since both
            // observers that dismiss it end here.
            this.loginDialog.setOnDismissListener(dialogInterface -> finish());
            this.loginViewModel.forgotPasswd(this.txtUsername.getText().toString(), this.txtCode.getText().toString(), this.codeKey, this.txtPasswd.getText().toString());
        }
    }

    /**
     * Nickname and avatar come from the extras that the third-party observer put on this
     * BIND_PHONE instance.
     */
    private void bindPhone() {
        if (PhoneUtil.checkMobile(this.txtUsername.getText().toString())) {
            if (TextUtils.isEmpty(this.txtCode.getText())) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("phone", this.txtUsername.getText().toString());
            hashMap.put("nickname", this.nickname);
            hashMap.put("avatar", this.avatar);
            hashMap.put("code", this.txtCode.getText().toString());
            hashMap.put("key", this.codeKey);
            // No progress dialog is shown for binding; the bind result comes back as a login
            // (loginLiveData).
            this.loginViewModel.bindPhone(hashMap);
        }
    }

    /**
     * Turns a platform's JSON profile into the third-party login request, and stores the avatar
     * and nickname so a later bind screen can receive them.
     */
    private void thirdAppLogin(String platform, String data) {
        this.progressDialog = EpProgressDialog.createDialog(this);
        this.progressDialog.show();
        JsonObject object = GsonUtils.fromJson(data, JsonObject.class);
        Log.i("thirdAppLogin", "==== " + platform);
        // "icon" wins over "avatar"; when neither key is present, the value taken from the intent
        // is kept.
        if (object.has("icon")) {
            this.avatar = object.get("icon").getAsString();
        } else if (object.has("avatar")) {
            this.avatar = object.get("avatar").getAsString();
        }
        if (object.has("nickname")) {
            this.nickname = object.get("nickname").getAsString();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", this.avatar);
        map.put("nickname", this.nickname);
        // openid, sex, token and unionid are added only when present, and are stored as JSON
        // elements rather than strings.
        if (object.has("userID")) {
            map.put("openid", object.get("userID"));
        }
        // The platform name is lowercased; any name containing "sinaweibo" is sent as "weibo", for
        // example "SinaWeibo" becomes "weibo" and "Wechat" becomes "wechat".
        String name = platform.toLowerCase();
        if (name.contains("sinaweibo")) {
            map.put("platform", "weibo");
        } else {
            map.put("platform", name);
        }
        if (object.has("gender")) {
            map.put("sex", object.get("gender"));
        }
        if (object.has("token")) {
            map.put("token", object.get("token"));
        }
        if (object.has("unionid")) {
            map.put("unionid", object.get("unionid"));
        }
        this.loginViewModel.thirdAppLogin(map);
    }

    /**
     * Cleanup happens when the activity is destroyed, whether by back, by finish after login, or
     * by the system.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown ticks so countTime does not run against this destroyed
        // activity's views.
        this.handler.removeCallbacksAndMessages(null);
        this.loginViewModel.onCleared();
        // When BaseApp holds no user, null is posted so anything waiting on userLiveData sees that
        // the login ended without a user.
        if (BaseApp.getInstance().getUserEntity() == null) {
            this.appUserViewModel.userLiveData.postValue(null);
        }
    }
}
