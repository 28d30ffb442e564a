/*
 * Wires SetPasswdAty's views. The constructor finds each required view by id under a root, assigns
 * the field-backed ones to the activity and attaches listeners that forward to its handlers.
 * unbind clears those fields and detaches every listener. The target reference is dropped at the
 * start of unbind, so it can run only once.
 */
package com.belbevik.component_login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPasswdAty_ViewBinding implements Unbinder {
  private SetPasswdAty target;

  private View txtJumpView;
  private View chkPasswdShowView;
  private View imgBackView;
  private View btEnsureView;

  /**
   * Takes the decor view as root, so the content view must be set first.
   */
  public SetPasswdAty_ViewBinding(SetPasswdAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswdAty_ViewBinding(final SetPasswdAty target, View source) {
    this.target = target;

    View view;
    target.txtPasswd = Utils.findRequiredViewAsType(source, R.id.txt_passwd, "field 'txtPasswd'", EditText.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txtProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_jump, "field 'txtJump' and method 'txtJump'");
    target.txtJump = Utils.castView(view, R.id.txt_jump, "field 'txtJump'", TextView.class);
    txtJumpView = view;
    // Debounced listeners drop rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtJump();
      }
    });
    // The show-password checkbox and the back image have no activity field; only their views are
    // kept here so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.chk_passwd_show, "method 'chkPasswdShow'");
    chkPasswdShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.chkPasswdShow(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure, "method 'btEnsure'");
    btEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btEnsure();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPasswd = null;
    target.checkAgree = null;
    target.txtProtocol = null;
    target.txtJump = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    txtJumpView.setOnClickListener(null);
    txtJumpView = null;
    ((CompoundButton) chkPasswdShowView).setOnCheckedChangeListener(null);
    chkPasswdShowView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btEnsureView.setOnClickListener(null);
    btEnsureView = null;
  }
}
