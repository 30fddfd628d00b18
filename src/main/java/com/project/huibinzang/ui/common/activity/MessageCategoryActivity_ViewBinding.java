/*
 * Assigns MessageCategoryActivity's three bound views from a root view by id and nulls them in
 * unbind; it binds no click handlers. Each lookup throws if its id is missing or has another type.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MessageCategoryActivity_ViewBinding implements Unbinder {
    private MessageCategoryActivity target;

    public MessageCategoryActivity_ViewBinding(MessageCategoryActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mMessageRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageCategoryActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mSwipeRefreshLayout = null;
        target.mMessageRv = null;
    }
}
