/*
 * Lets the user set a password or skip straight to the main screen. onCreate binds the views,
 * builds the agreement text and observes LoginViewModel's password result. That result navigates
 * to the main route for any value it receives. The confirm button sends the password only when the
 * agreement box is checked and PhoneUtil.checkPass accepts it.
 */
package com.belbevik.component_login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.PhoneUtil;

/**
 * 设置密码
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/login/setpasswd")
public class SetPasswdAty extends BaseAty {

    @BindView(R2.id.txt_passwd)
    EditText txtPasswd;
    @BindView(R2.id.check_agree)
    CheckBox checkAgree;
    @BindView(R2.id.txt_protocol)
    TextView txtProtocol;
    @BindView(R2.id.txt_jump)
    TextView txtJump;

    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_passwd);
        // Binding has to follow setContentView, since it looks up views in the inflated layout.
        ButterKnife.bind(this);


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录表示同意");
        // Below Lollipop the two linked titles are left out, so only the leading phrase shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            spannableStringBuilder.append("《用户协议》", new TextSpan(1, "《用户协议》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("和");
            spannableStringBuilder.append("《隐私政策》", new TextSpan(2, "《隐私政策》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtProtocol.setText(spannableStringBuilder);
        txtProtocol.setHighlightColor(Color.TRANSPARENT);
        // The movement method lets spans in the text receive taps, and the transparent highlight
        // hides the press background.
        txtProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        loginViewModel = getAtyScopeVM(LoginViewModel.class);

        //监听设置密码反馈
        loginViewModel.setPasswdLiveData.observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                AtyIntent.to("/sd/component/main/MainAty");
            }
        });
    }

    @OnClick(R2.id.img_back)
    public void onClick() {
        finish();
    }

    @OnCheckedChanged(R2.id.chk_passwd_show)
    void chkPasswdShow(boolean b) {
        if (b) {
            txtPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            txtPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @OnClick(R2.id.txt_jump)
    void txtJump() {
        AtyIntent.to("/sd/component/main/MainAty");
    }

    @OnClick(R2.id.bt_ensure)
    void btEnsure() {
        // Agreement is tested before the password; a rejected password only hides the keyboard
        // here.
        if (checkAgree.isChecked()) {
            if (PhoneUtil.checkPass(txtPasswd.getText().toString())) {
                loginViewModel.setPasswd(txtPasswd.getText().toString());
            } else {
                KeyboardUtils.hideSoftInput(SetPasswdAty.this);
            }
        } else {
            KeyboardUtils.hideSoftInput(SetPasswdAty.this);
            ToastUtils.showShort("请先勾选同意后再进行登录注册");
        }
    }
}
