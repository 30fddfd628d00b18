/*
 * Connects ClassRoomVideoMoreActivity's swipe layout, list and top bar fields to the views with
 * those ids under source; a missing or mismatched view makes the constructor throw. unbind clears
 * target and then the fields, and throws if the bindings are already cleared.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassRoomVideoMoreActivity_ViewBinding implements Unbinder {
    private ClassRoomVideoMoreActivity target;

    public ClassRoomVideoMoreActivity_ViewBinding(ClassRoomVideoMoreActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        ClassRoomVideoMoreActivity target = this.target;
        // Once target is null the binding is spent, and calling unbind again throws instead of
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRv = null;
        target.mTopBar = null;
    }
}
