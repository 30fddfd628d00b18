/*
 * Looks up the swipe-refresh container and the classroom list of ClassCategoryRecommendFragment by
 * id in the given root view and stores them in its fields. unbind nulls them and drops the target.
 * A lookup fails when the id is missing or the view has another type.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class ClassCategoryRecommendFragment_ViewBinding implements Unbinder {
  private ClassCategoryRecommendFragment target;

  public ClassCategoryRecommendFragment_ViewBinding(ClassCategoryRecommendFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mClassRv = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'mClassRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassCategoryRecommendFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mClassRv = null;
  }
}
