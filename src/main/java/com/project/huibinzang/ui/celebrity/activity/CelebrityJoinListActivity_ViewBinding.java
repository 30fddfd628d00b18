/*
 * Binds the title bar, swipe layout and list view of CelebrityJoinListActivity by id under the
 * source view, and fails if any is missing or has the wrong type. unbind nulls the three fields
 * and can run only once per binding.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class CelebrityJoinListActivity_ViewBinding implements Unbinder {
    private CelebrityJoinListActivity target;

    public CelebrityJoinListActivity_ViewBinding(CelebrityJoinListActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TopBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mHotRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mHotRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CelebrityJoinListActivity target = this.target;
        // target is cleared immediately after this check, so a second unbind throws instead of
        // reaching the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.mSwipeRefreshLayout = null;
        target.mHotRv = null;
    }
}
