/*
 * Connects ClassRoomSearchResultActivity's top bar, swipe layout and list fields to views found by
 * id in source; a required-view lookup throws if a view is missing or has another type. unbind
 * nulls target first, then the three fields, and throws if called again.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassRoomSearchResultActivity_ViewBinding implements Unbinder {
    private ClassRoomSearchResultActivity target;

    public ClassRoomSearchResultActivity_ViewBinding(ClassRoomSearchResultActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mClassRoomRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mClassRoomRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be cleared before the views are released.
        ClassRoomSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mSwipeRefreshLayout = null;
        target.mClassRoomRv = null;
    }
}
