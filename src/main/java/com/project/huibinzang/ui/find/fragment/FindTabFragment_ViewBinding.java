/*
 * Binds FindTabFragment's swipe layout and list by id, throwing if either is missing or of another
 * type. unbind clears both fields and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.project.huibinzang.ui.find.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class FindTabFragment_ViewBinding implements Unbinder {
  private FindTabFragment target;

  public FindTabFragment_ViewBinding(FindTabFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFindRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mFindRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mFindRv = null;
  }
}
