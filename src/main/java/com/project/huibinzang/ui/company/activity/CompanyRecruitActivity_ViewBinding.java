/*
 * Binds the recruitment list screen's title bar, swipe-refresh layout and recycler view to the
 * activity's fields, looked up by id and type-checked. A missing or mistyped view fails during
 * binding. No click listeners are set here, so unbind only has to null the three fields and the
 * stored activity.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class CompanyRecruitActivity_ViewBinding implements Unbinder {
  private CompanyRecruitActivity target;

  public CompanyRecruitActivity_ViewBinding(CompanyRecruitActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecruitRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecruitRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyRecruitActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls release the views from the activity once binding ends.
    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecruitRv = null;
  }
}
