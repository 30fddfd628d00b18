/*
 * Binds the requirement list screen's title bar, swipe-refresh layout and recycler view to the
 * activity's fields by id and type. Any missing or mistyped view fails during binding. Because no
 * listeners are attached here, unbind only nulls the three fields and the stored activity, and it
 * may run once.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class CompanyRequirementActivity_ViewBinding implements Unbinder {
  private CompanyRequirementActivity target;

  public CompanyRequirementActivity_ViewBinding(CompanyRequirementActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRequirementRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRequirementRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyRequirementActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view hierarchy be released after unbinding.
    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRequirementRv = null;
  }
}
