/*
 * Finds the title bar, swipe layout and list of AdmireListActivity by id in the given root view
 * and assigns them to the activity's fields; unbind nulls those fields and releases the activity.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class AdmireListActivity_ViewBinding implements Unbinder {
  private AdmireListActivity target;

  public AdmireListActivity_ViewBinding(AdmireListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // message names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAdmireRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mAdmireRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdmireListActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mAdmireRv = null;
  }
}
