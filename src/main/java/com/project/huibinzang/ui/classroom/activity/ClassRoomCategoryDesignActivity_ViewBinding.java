/*
 * Connects the design-category activity's refresh layout, list and title bar to views found by id,
 * and nulls them on unbind.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassRoomCategoryDesignActivity_ViewBinding implements Unbinder {
  private ClassRoomCategoryDesignActivity target;

  public ClassRoomCategoryDesignActivity_ViewBinding(ClassRoomCategoryDesignActivity target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view has a different class.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    ClassRoomCategoryDesignActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRv = null;
    target.mTopBar = null;
  }
}
