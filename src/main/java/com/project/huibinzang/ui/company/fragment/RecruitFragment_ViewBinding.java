/*
 * Connects RecruitFragment's three view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.project.huibinzang.ui.company.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class RecruitFragment_ViewBinding implements Unbinder {
  private RecruitFragment target;

  public RecruitFragment_ViewBinding(RecruitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or names a view of another type, so the
    // layout must contain all three.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecruitRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecruitRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecruitFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecruitRv = null;
  }
}
