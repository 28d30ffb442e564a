/*
 * Connects MeFragment's single RecyclerView field to its layout. Unbinding clears the field and
 * can be done only once.
 */
package com.belbevik.component_users;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Null target means the bindings were cleared already, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
