/*
 * Binds and releases the fragment's two views. The constructor finds the swipe layout and the list
 * by id in the given root view and stores them in the fragment's fields. unbind clears those
 * fields and the stored target, and throws if it is called a second time.
 */
package com.project.huibinzang.ui.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineCollectionVideoFragment_ViewBinding implements Unbinder {
    private MineCollectionVideoFragment target;

    public MineCollectionVideoFragment_ViewBinding(MineCollectionVideoFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineCollectionVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRv = null;
    }
}
