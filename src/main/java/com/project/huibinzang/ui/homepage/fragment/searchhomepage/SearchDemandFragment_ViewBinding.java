/*
 * Connects SearchDemandFragment's two @BindView fields to views in its inflated layout and
 * releases them on unbind. The constructor looks up recyclerview and swiperefreshlayout by id with
 * a type check. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.project.huibinzang.ui.homepage.fragment.searchhomepage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class SearchDemandFragment_ViewBinding implements Unbinder {
    private SearchDemandFragment target;

    public SearchDemandFragment_ViewBinding(SearchDemandFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // has another type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchDemandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.mSwipeRefreshLayout = null;
    }
}
