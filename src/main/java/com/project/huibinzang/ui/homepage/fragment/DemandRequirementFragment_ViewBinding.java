/*
 * Binds the swipe layout and recycler view from a root view into the fragment's fields when
 * constructed, and unbind() sets them back to null; each instance serves one target and can be
 * cleared once.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class DemandRequirementFragment_ViewBinding implements Unbinder {
  private DemandRequirementFragment target;

  public DemandRequirementFragment_ViewBinding(DemandRequirementFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRequirementRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRequirementRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DemandRequirementFragment target = this.target;
    // A second unbind() finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRequirementRv = null;
  }
}
