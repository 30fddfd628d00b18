/*
 * Fills the activity's three view fields with views found by id under the given root view. Each
 * lookup fails, naming the field, if its view is missing or has the wrong type. unbind sets those
 * fields back to null and clears the stored target, so a second unbind call throws.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineTopicActivity_ViewBinding implements Unbinder {
    private MineTopicActivity target;

    public MineTopicActivity_ViewBinding(MineTopicActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        MineTopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRv = null;
        target.mTopBar = null;
    }
}
