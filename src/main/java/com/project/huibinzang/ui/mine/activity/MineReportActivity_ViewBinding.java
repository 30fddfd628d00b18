/*
 * Binds the three views MineReportActivity uses from the given root view into its fields, and
 * clears them again on unbind.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineReportActivity_ViewBinding implements Unbinder {
  private MineReportActivity target;

  public MineReportActivity_ViewBinding(MineReportActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws at bind time, naming the
    // field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    MineReportActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRv = null;
    target.mTopBar = null;
  }
}
