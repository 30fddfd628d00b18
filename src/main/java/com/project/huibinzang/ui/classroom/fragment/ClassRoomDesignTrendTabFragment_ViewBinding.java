/*
 * Connects the trend tab fragment's two view fields to views found in the inflated layout, and
 * nulls them again on unbind.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class ClassRoomDesignTrendTabFragment_ViewBinding implements Unbinder {
    private ClassRoomDesignTrendTabFragment target;

    public ClassRoomDesignTrendTabFragment_ViewBinding(ClassRoomDesignTrendTabFragment target,
                                                      View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // has a different view type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassRoomDesignTrendTabFragment target = this.target;
        // A second unbind throws instead of silently succeeding, because target is cleared on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRv = null;

    }
}
