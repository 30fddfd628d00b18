/*
 * Connects ClassRoomSearchActivity's search bar and hot-search list fields to views in a layout:
 * the constructor fills them from source by id, and unbind clears them again.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopSearchBar;

public class ClassRoomSearchActivity_ViewBinding implements Unbinder {
    private ClassRoomSearchActivity target;

    public ClassRoomSearchActivity_ViewBinding(ClassRoomSearchActivity target, View source) {
        this.target = target;

        target.mTopSearchBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopSearchBar'", TopSearchBar.class);
        target.mHotSearchRv = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'mHotSearchRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassRoomSearchActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once; target is nulled before the view fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopSearchBar = null;
        target.mHotSearchRv = null;
    }
}
