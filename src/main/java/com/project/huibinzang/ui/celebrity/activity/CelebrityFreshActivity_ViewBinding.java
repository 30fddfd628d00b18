/*
 * Binds the swipe layout and the list view of CelebrityFreshActivity by id under the source view,
 * and fails if either is missing or has the wrong type. unbind nulls both fields and may run only
 * once.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class CelebrityFreshActivity_ViewBinding implements Unbinder {
    private CelebrityFreshActivity target;

    public CelebrityFreshActivity_ViewBinding(CelebrityFreshActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mFreshRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mFreshRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CelebrityFreshActivity target = this.target;
        // Because target is nulled right after this check, a second unbind throws instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mFreshRv = null;
    }
}
