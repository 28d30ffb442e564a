/*
 * Binds StartAty's annotated views: each is looked up by id under the given root, cast to the
 * field's type and assigned, and img_enter and start_btn get debounced click listeners that call
 * imgEnter and Jump2Main. unbind clears the fields and listeners, and a second call throws.
 */
package com.belbevik.sd.component.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.sd.R;
import com.belbevik.sd.view.StartVideoView;

public class StartAty_ViewBinding implements Unbinder {
  private StartAty target;

  private View imgEnterView;

  private View startBtnView;

  @UiThread
  public StartAty_ViewBinding(StartAty target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAty_ViewBinding(final StartAty target, View source) {
    this.target = target;

    target.startVideo = Utils.findRequiredViewAsType(source, R.id.start_video, "field 'startVideo'", StartVideoView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
    View view;
    // The view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.img_enter, "field 'imgEnter' and method 'imgEnter'");
    target.imgEnter = Utils.castView(view, R.id.img_enter, "field 'imgEnter'", ImageView.class);
    imgEnterView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEnter();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.start_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.startBottom = Utils.findRequiredViewAsType(source, R.id.start_bottom, "field 'startBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'Jump2Main'");
    target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", TextView.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Jump2Main();
      }
    });
    target.startLl = Utils.findRequiredViewAsType(source, R.id.start_ll, "field 'startLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAty target = this.target;
    // Nulling target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startVideo = null;
    target.viewPager2 = null;
    target.imgEnter = null;
    target.recyclerView = null;
    target.startBottom = null;
    target.startBtn = null;
    target.startLl = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    imgEnterView.setOnClickListener(null);
    imgEnterView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
