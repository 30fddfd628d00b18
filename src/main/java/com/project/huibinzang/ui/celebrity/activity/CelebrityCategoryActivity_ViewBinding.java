/*
 * Connects CelebrityCategoryActivity's three bound view fields to views found by id in a source
 * view, and clears those fields again in unbind.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class CelebrityCategoryActivity_ViewBinding implements Unbinder {
  private CelebrityCategoryActivity target;

  public CelebrityCategoryActivity_ViewBinding(CelebrityCategoryActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error raised when the
    // view is missing or has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mCategoryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CelebrityCategoryActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mCategoryRv = null;
  }
}
