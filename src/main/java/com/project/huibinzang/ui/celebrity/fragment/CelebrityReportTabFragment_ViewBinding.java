/*
 * Wires the fragment's swipe layout and list fields to their views in the inflated layout, and
 * clears them again on unbind.
 */
package com.project.huibinzang.ui.celebrity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class CelebrityReportTabFragment_ViewBinding implements Unbinder {
  private CelebrityReportTabFragment target;

  /**
   * Both lookups are required, so a layout without either id fails here with the field name in the
   * message.
   */
  public CelebrityReportTabFragment_ViewBinding(CelebrityReportTabFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mReportRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mReportRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CelebrityReportTabFragment target = this.target;
    // Unbinding twice throws, and clearing target first makes any later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mReportRv = null;
  }
}
