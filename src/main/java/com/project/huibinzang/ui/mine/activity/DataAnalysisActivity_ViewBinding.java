/*
 * Binds the views of DataAnalysisActivity: the constructor finds the recycler view, the swipe
 * refresh layout and the top bar in the given view by id and assigns them to the activity's
 * fields, failing if one is missing or of the wrong type. unbind clears those fields and drops the
 * reference to the activity.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class DataAnalysisActivity_ViewBinding implements Unbinder {
  private DataAnalysisActivity target;

  public DataAnalysisActivity_ViewBinding(DataAnalysisActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    DataAnalysisActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.topBar = null;
  }
}
