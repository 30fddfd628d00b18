/*
 * Fills OrganizationActivity's top bar, refresh layout and list fields from source by id. Each
 * lookup is required and cast to its field's type, and unbind clears all three. The target is
 * dropped before its fields are cleared, so a second unbind sees null and throws
 * IllegalStateException.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class OrganizationActivity_ViewBinding implements Unbinder {
    private OrganizationActivity target;

    public OrganizationActivity_ViewBinding(OrganizationActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mOrganizationRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mOrganizationRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrganizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mSwipeRefreshLayout = null;
        target.mOrganizationRv = null;
    }
}
