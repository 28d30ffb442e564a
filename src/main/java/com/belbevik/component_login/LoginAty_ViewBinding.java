/*
 * Connects the login screen's layout to LoginAty. The constructor fills LoginAty's view fields,
 * sends the username and code text changes and the show-password toggle to its methods, and routes
 * taps on a fixed set of views to onClick. unbind undoes all of this and may run only once.
 * Afterwards the screen must not touch those fields.
 */
package com.belbevik.component_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * These views all share LoginAty.onClick, which tells them apart by view id. Several of them,
   * such as bt_login, are also bound as fields below.
   */
  private static final int[] CLICKS = {R.id.img_back, R.id.txt_get_code, R.id.bt_login, R.id.bt_passwd_login,
      R.id.bt_register, R.id.img_username_clear, R.id.img_code_clear, R.id.bt_phone_login,
      R.id.txt_forget_passwd, R.id.img_wx, R.id.img_qq, R.id.img_weibo, R.id.img_douyin};

  /**
   * Null once unbind has run; that is how a second unbind is detected.
   */
  private LoginAty target;

  /**
   * Kept so that unbind can remove exactly these listeners from the EditTexts.
   */
  private TextWatcher txtUsernameTextWatcher;
  private TextWatcher txtCodeTextWatcher;
  /**
   * Held only so that unbind can clear its checked-change listener.
   */
  private View chkPasswdShowView;
  /**
   * Each slot matches the id at the same index in CLICKS.
   */
  private View[] clickViews = new View[CLICKS.length];

  /**
   * Binds against the activity's decor view, so views anywhere in its window are found.
   */
  public LoginAty_ViewBinding(LoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing, or of the wrong class, fails here, and the quoted field or
   * method name shows which one.
   */
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.btPasswdLogin = Utils.findRequiredViewAsType(source, R.id.bt_passwd_login, "field 'btPasswdLogin'", TextView.class);
    target.btPhoneLogin = Utils.findRequiredViewAsType(source, R.id.bt_phone_login, "field 'btPhoneLogin'", TextView.class);
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", TextView.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    target.groupCode = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'groupCode'", Group.class);
    target.groupPasswd = Utils.findRequiredViewAsType(source, R.id.group_passwd, "field 'groupPasswd'", Group.class);
    target.groupProtocol = Utils.findRequiredViewAsType(source, R.id.group_protocol, "field 'groupProtocol'", Group.class);
    target.groupThirdLogin = Utils.findRequiredViewAsType(source, R.id.group_third_login, "field 'groupThirdLogin'", Group.class);
    target.guidelineCode = Utils.findRequiredViewAsType(source, R.id.guideline_code, "field 'guidelineCode'", Guideline.class);
    target.guidelinePasswd = Utils.findRequiredViewAsType(source, R.id.guideline_passwd, "field 'guidelinePasswd'", Guideline.class);
    target.imgCodeClear = Utils.findRequiredViewAsType(source, R.id.img_code_clear, "field 'imgCodeClear'", ImageView.class);
    target.imgUsernameClear = Utils.findRequiredViewAsType(source, R.id.img_username_clear, "field 'imgUsernameClear'", ImageView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", EditText.class);
    target.txtForgetPasswd = Utils.findRequiredViewAsType(source, R.id.txt_forget_passwd, "field 'txtForgetPasswd'", TextView.class);
    target.txtGetCode = Utils.findRequiredViewAsType(source, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    target.txtLoginTitle = Utils.findRequiredViewAsType(source, R.id.txt_login_title, "field 'txtLoginTitle'", TextView.class);
    target.txtPasswd = Utils.findRequiredViewAsType(source, R.id.txt_passwd, "field 'txtPasswd'", EditText.class);
    target.txtPasswdHint = Utils.findRequiredViewAsType(source, R.id.txt_passwd_hint, "field 'txtPasswdHint'", TextView.class);
    target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txtProtocol'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", EditText.class);

    // Only onTextChanged is forwarded; Watcher leaves the before and after callbacks empty.
    txtUsernameTextWatcher = new Watcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtUsername(s);
      }
    };
    target.txtUsername.addTextChangedListener(txtUsernameTextWatcher);
    txtCodeTextWatcher = new Watcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtCode(s);
      }
    };
    target.txtCode.addTextChangedListener(txtCodeTextWatcher);
    // Bound only for its listener, not as a field, so LoginAty receives the new checked state but
    // holds no reference to the checkbox.
    chkPasswdShowView = Utils.findRequiredView(source, R.id.chk_passwd_show, "method 'chkPasswdShow'");
    ((CompoundButton) chkPasswdShowView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.chkPasswdShow(isChecked);
      }
    });
    // All the ids in CLICKS get the same debouncing listener, so a burst of taps on these views
    // reaches onClick once rather than once per tap.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginAty target = this.target;
    // A second unbind fails fast here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The watchers are removed before the EditText fields are nulled, because after that the views
    // can no longer be reached through the target.
    target.txtUsername.removeTextChangedListener(txtUsernameTextWatcher);
    txtUsernameTextWatcher = null;
    target.txtCode.removeTextChangedListener(txtCodeTextWatcher);
    txtCodeTextWatcher = null;
    target.btLogin = null;
    target.btPasswdLogin = null;
    target.btPhoneLogin = null;
    target.btRegister = null;
    target.checkAgree = null;
    target.groupCode = null;
    target.groupPasswd = null;
    target.groupProtocol = null;
    target.groupThirdLogin = null;
    target.guidelineCode = null;
    target.guidelinePasswd = null;
    target.imgCodeClear = null;
    target.imgUsernameClear = null;
    target.txtCode = null;
    target.txtForgetPasswd = null;
    target.txtGetCode = null;
    target.txtLoginTitle = null;
    target.txtPasswd = null;
    target.txtPasswdHint = null;
    target.txtProtocol = null;
    target.txtUsername = null;

    ((CompoundButton) chkPasswdShowView).setOnCheckedChangeListener(null);
    // The views themselves stay in the layout; only this binding's references and listeners are
    // dropped.
    chkPasswdShowView = null;
    // clickViews is nulled after this loop, which is safe because the target check above stops any
    // second pass.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }

  /**
   * Empty before and after callbacks, so each anonymous watcher above overrides only
   * onTextChanged.
   */
  private abstract static class Watcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }
}
