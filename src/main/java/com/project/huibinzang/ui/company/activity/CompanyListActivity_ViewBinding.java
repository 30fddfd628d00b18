/*
 * Binds the list screen's title bar, swipe-refresh layout and recycler view to the activity's
 * fields. Each is looked up by id and type-checked, and a missing or mistyped view fails during
 * binding. unbind clears the fields. No listeners are set here; the activity registers its own.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCompanyRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mCompanyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyListActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from holding the view hierarchy after unbinding.
    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mCompanyRv = null;
  }
}
