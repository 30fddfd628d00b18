/*
 * Binds MineCommentActivity's refresh layout, list and title bar to their layout ids. Each lookup
 * is required, so binding fails if the layout lacks one. unbind nulls the three fields and throws
 * if called a second time.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineCommentActivity_ViewBinding implements Unbinder {
  private MineCommentActivity target;

  public MineCommentActivity_ViewBinding(MineCommentActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    MineCommentActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRv = null;
    target.mTopBar = null;
  }
}
