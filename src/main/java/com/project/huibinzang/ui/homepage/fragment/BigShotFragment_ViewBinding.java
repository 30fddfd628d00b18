/*
 * Connects BigShotFragment's annotated fields and click handler to views in an inflated layout,
 * and disconnects them again. The constructor looks up each required view by id and assigns it to
 * the fragment. It also routes taps on the two "more" links to the fragment's onClick through
 * debouncing listeners. unbind clears everything it set and may run only once.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.youth.banner.threeDBanner.library.BigShortBannerViewPager;

/**
 * Holds the fragment and the two clickable views so that unbind can clear fields and remove
 * listeners later.
 */
public class BigShotFragment_ViewBinding implements Unbinder {
    private BigShotFragment target;

    private View hotMoreView;
    private View freshMoreView;

    /**
     * Each findRequiredView call fails on a missing or mistyped view, and its description string
     * names the field or method in that error.
     */
    public BigShotFragment_ViewBinding(final BigShotFragment target, View source) {
        this.target = target;

        target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mCategoryRv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mHotTitleRl = Utils.findRequiredViewAsType(source, R.id.hot_title_layout, "field 'mHotTitleRl'", RelativeLayout.class);
        target.mHotRv = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mHotRv'", RecyclerView.class);
        target.mFreshTitleRl = Utils.findRequiredViewAsType(source, R.id.fresh_title_layout, "field 'mFreshTitleRl'", RelativeLayout.class);
        target.bannerHeader = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'bannerHeader'", BigShortBannerViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'onClick'");
        hotMoreView = view;
        // DebouncingOnClickListener passes a tap to doClick, which forwards the view so the
        // fragment's switch can tell the two links apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fresh_more, "method 'onClick'");
        freshMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BigShotFragment target = this.target;
        // target is nulled on the first unbind, so calling unbind a second time throws instead of
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryRv = null;
        target.mSwipeRefreshLayout = null;
        target.mHotTitleRl = null;
        target.mHotRv = null;
        target.mFreshTitleRl = null;
        target.bannerHeader = null;

        // Removing the listeners lets the views stop referring back to the fragment.
        hotMoreView.setOnClickListener(null);
        hotMoreView = null;
        freshMoreView.setOnClickListener(null);
        freshMoreView = null;
    }
}
