/*
 * Binds the RecyclerView field of RegisterSelectRegionActivity to the view with id recyclerView
 * under source, failing if that view is missing, and clears the field again on unbind.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class RegisterSelectRegionActivity_ViewBinding implements Unbinder {
  private RegisterSelectRegionActivity target;

  @UiThread
  public RegisterSelectRegionActivity_ViewBinding(RegisterSelectRegionActivity target,
      View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSelectRegionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
