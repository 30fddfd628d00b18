/*
 * Binds the views of MineActionActivity: the constructor finds the swipe refresh layout, the
 * recycler view and the top bar by id in the given view and assigns them to the activity's fields,
 * failing on a missing or wrongly typed view. unbind clears those fields and forgets the activity.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineActionActivity_ViewBinding implements Unbinder {
    private MineActionActivity target;

    public MineActionActivity_ViewBinding(MineActionActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        MineActionActivity target = this.target;
        // target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRv = null;
        target.mTopBar = null;
    }
}
