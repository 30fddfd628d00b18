/*
 * Finds the swipe layout and list views of ClassRoomDesignListFragment in its root view and stores
 * them in its fields. unbind clears them again. A missing or mistyped view makes the binding fail.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class ClassRoomDesignListFragment_ViewBinding implements Unbinder {
  private ClassRoomDesignListFragment target;

  public ClassRoomDesignListFragment_ViewBinding(ClassRoomDesignListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassRoomDesignListFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRv = null;
  }
}
