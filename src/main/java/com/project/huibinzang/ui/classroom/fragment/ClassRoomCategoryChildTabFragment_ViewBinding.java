/*
 * Finds the swipe layout and list views of ClassRoomCategoryChildTabFragment in its inflated root
 * and stores them in the fragment's fields. unbind clears them again. findRequiredViewAsType fails
 * if a view with the id is missing or has another type.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class ClassRoomCategoryChildTabFragment_ViewBinding implements Unbinder {
  private ClassRoomCategoryChildTabFragment target;

  public ClassRoomCategoryChildTabFragment_ViewBinding(ClassRoomCategoryChildTabFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mCategoryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassRoomCategoryChildTabFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mCategoryRv = null;
  }
}
