/*
 * Binds a fragment's swipe layout and RecyclerView fields by id when constructed and sets them to
 * null on unbind, which throws if called a second time.
 */
package com.project.huibinzang.ui.common.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class HomePageTopicFragment_ViewBinding implements Unbinder {
    private HomePageTopicFragment target;

    public HomePageTopicFragment_ViewBinding(HomePageTopicFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mFindRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mFindRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePageTopicFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mFindRv = null;
    }
}
