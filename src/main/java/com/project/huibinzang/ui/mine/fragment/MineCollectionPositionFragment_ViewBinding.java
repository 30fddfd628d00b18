/*
 * Looks up the title bar, swipe layout and list of MineCollectionPositionFragment in its inflated
 * view, and clears all three fields on unbind so the fragment keeps no view references afterwards.
 */
package com.project.huibinzang.ui.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineCollectionPositionFragment_ViewBinding implements Unbinder {
  private MineCollectionPositionFragment target;

  public MineCollectionPositionFragment_ViewBinding(MineCollectionPositionFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or its view is of another type, so
    // the layout must provide all three.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecruitRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecruitRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineCollectionPositionFragment target = this.target;
    // unbind works once: the target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecruitRv = null;
  }
}
