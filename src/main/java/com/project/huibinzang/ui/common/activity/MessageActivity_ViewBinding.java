/*
 * Assigns MessageActivity's annotated view fields from a root view by id and sends clicks on
 * btn_open_push to MessageActivity.onClick. unbind undoes this exactly once: it nulls each field,
 * detaches the click listener, and throws IllegalStateException if it is called again.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * Kept so that unbind can remove the listener from this view.
     */
    private View openPushView;

    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mSimpleTopBar = Utils.findRequiredViewAsType(source, R.id.simple_top_bar, "field 'mSimpleTopBar'", TopBar.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTitleBar'", TopBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mCategoryRv'", RecyclerView.class);
        target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mMessageRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_open_push, "method 'onClick'");
        openPushView = view;
        // The debouncing listener ignores a click that arrives before the previous one has
        // finished posting, which prevents a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call hit the guard above.
        this.target = null;

        target.mCollapsingToolbarLayout = null;
        target.mSimpleTopBar = null;
        target.mTitleBar = null;
        target.mSwipeRefreshLayout = null;
        target.mCategoryRv = null;
        target.mMessageRv = null;

        openPushView.setOnClickListener(null);
        openPushView = null;
    }
}
