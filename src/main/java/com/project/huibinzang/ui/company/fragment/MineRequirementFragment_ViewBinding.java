/*
 * Binds the title bar, refresh layout and list of MineRequirementFragment from its layout, and
 * throws if any id is missing. unbind nulls them again.
 */
package com.project.huibinzang.ui.company.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineRequirementFragment_ViewBinding implements Unbinder {
  private MineRequirementFragment target;

  public MineRequirementFragment_ViewBinding(MineRequirementFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRequirementRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRequirementRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineRequirementFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRequirementRv = null;
  }
}
