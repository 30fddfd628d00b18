/*
 * Looks up the recorded-broadcast screen's recycler view, swipe layout and title bar in source and
 * stores them in the activity's @BindView fields. findRequiredViewAsType throws if an id is
 * missing or its view has another type. unbind copies the target to a local and nulls this.target,
 * so a second call throws, then clears the three fields.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineRecordLiveBroadcastActivity_ViewBinding implements Unbinder {
  private MineRecordLiveBroadcastActivity target;

  public MineRecordLiveBroadcastActivity_ViewBinding(MineRecordLiveBroadcastActivity target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    MineRecordLiveBroadcastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.topBar = null;
  }
}
