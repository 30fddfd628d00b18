/*
 * Fills the fragment's swipe layout and article list from the root view by id, and throws if
 * either view is missing or has another type. unbind clears both fields and drops the fragment
 * reference, so it works only once per binding.
 */
package com.project.huibinzang.ui.common.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class HomePageArticleFragment_ViewBinding implements Unbinder {
  private HomePageArticleFragment target;

  public HomePageArticleFragment_ViewBinding(HomePageArticleFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFindRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mFindRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageArticleFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mFindRv = null;
  }
}
