/*
 * Links SearchRecommendFragment's two view fields to views found by id under a given root view,
 * and clears them again on unbind.
 */
package com.project.huibinzang.ui.homepage.fragment.searchhomepage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class SearchRecommendFragment_ViewBinding implements Unbinder {
  private SearchRecommendFragment target;

  public SearchRecommendFragment_ViewBinding(SearchRecommendFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchRecommendFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefreshLayout = null;
  }
}
