/*
 * Binds the activity's swipe layout and list fields to views found under the given root, and
 * clears them again on unbind. Each lookup throws if the view is missing or of the wrong type, and
 * a second unbind throws IllegalStateException.
 */
package com.project.huibinzang.ui.find.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class FindMyBusinessActivity_ViewBinding implements Unbinder {
  private FindMyBusinessActivity target;

  public FindMyBusinessActivity_ViewBinding(FindMyBusinessActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindMyBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRv = null;
  }
}
