/*
 * Connects LogoutAty's layout to its fields and handlers. The constructor finds each required view
 * by id under a root view and stores it in the activity's field. It also attaches a text watcher
 * and click listeners that call back into the activity. unbind undoes this by clearing the
 * activity's view fields and detaching the listeners.
 */
package com.belbevik.component_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.core.view.TitleBar;

public class LogoutAty_ViewBinding implements Unbinder {
  private LogoutAty target;

  private View txtCodeView;
  private TextWatcher txtCodeTextWatcher;
  private View txtGetCodeView;
  private View btEnsureView;

  /**
   * Uses the window's decor view as root, so the activity's content must already be set.
   */
  public LogoutAty_ViewBinding(LogoutAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutAty_ViewBinding(final LogoutAty target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgCodeClear = Utils.findRequiredViewAsType(source, R.id.img_code_clear, "field 'imgCodeClear'", ImageView.class);
    // Required lookups throw when the id is absent; the quoted text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'txtCode'");
    target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", EditText.class);
    txtCodeView = view;
    // Only onTextChanged forwards, passing the new text to txtCode on every edit.
    txtCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtCode(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    // Both clickable views forward to the same onClick, which tells them apart by id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure, "field 'btEnsure' and method 'onClick'");
    target.btEnsure = Utils.castView(view, R.id.bt_ensure, "field 'btEnsure'", Button.class);
    btEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutAty target = this.target;
    // The target is cleared at the start, so a second unbind throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCodeClear = null;
    target.txtCode = null;
    target.txtGetCode = null;
    target.btEnsure = null;

    ((TextView) txtCodeView).removeTextChangedListener(txtCodeTextWatcher);
    txtCodeTextWatcher = null;
    txtCodeView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    btEnsureView.setOnClickListener(null);
    btEnsureView = null;
  }
}
