/*
 * Fills RequirementFragment's tab bar, refresh layout and list fields from the views with matching
 * ids under a root view, and sets them to null on unbind.
 */
package com.project.huibinzang.ui.company.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class RequirementFragment_ViewBinding implements Unbinder {
  private RequirementFragment target;

  public RequirementFragment_ViewBinding(RequirementFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // provide all three ids.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRequirementRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRequirementRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RequirementFragment target = this.target;
    // Unbinding twice throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRequirementRv = null;
  }
}
