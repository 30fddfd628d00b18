/*
 * Wires the activity's title bar, swipe layout and list fields to their views, and sets them back
 * to null when unbound.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassOptimizeMoreActivity_ViewBinding implements Unbinder {
  private ClassOptimizeMoreActivity target;

  /**
   * All three views are required; a layout without one of the ids fails here and the message names
   * the field.
   */
  public ClassOptimizeMoreActivity_ViewBinding(ClassOptimizeMoreActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassOptimizeMoreActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRv = null;
  }
}
