/*
 * ButterKnife binding for DomainNewsActivity: the constructor fills the title bar, refresh layout
 * and list fields from the root view, throwing if any id is missing or has the wrong type. unbind
 * sets them back to null, so the activity no longer holds these views.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class DomainNewsActivity_ViewBinding implements Unbinder {
  private DomainNewsActivity target;

  public DomainNewsActivity_ViewBinding(DomainNewsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDomainNewsRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mDomainNewsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DomainNewsActivity target = this.target;
    // The null check makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mDomainNewsRv = null;
  }
}
