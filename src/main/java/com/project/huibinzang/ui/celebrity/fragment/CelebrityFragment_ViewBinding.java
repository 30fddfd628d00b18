/*
 * Connects CelebrityFragment's layout to its fields and click handler. The constructor finds
 * eleven views by id and stores them in the fragment's fields. It also hooks six clickable views
 * to CelebrityFragment.onClick through debouncing listeners. unbind undoes both steps and can
 * succeed only once.
 */
package com.project.huibinzang.ui.celebrity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

public class CelebrityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared in unbind, and that null also makes a second unbind
   * call fail.
   */
  private CelebrityFragment target;

  /**
   * Kept so that unbind can remove this view's listener. The same holds for the five view fields
   * below.
   */
  private View reportMoreView;

  private View newsMoreView;

  private View hotMoreView;

  private View freshMoreView;

  private View searchBarView;

  private View searchBarLayoutView;

  /**
   * Each required lookup receives a description naming the field or method. If the id is missing
   * from source, the failure reports that name instead of leaving a null field.
   */
  public CelebrityFragment_ViewBinding(final CelebrityFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBar.class);
    target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mCategoryRv'", RecyclerView.class);
    target.mReportTitleRl = Utils.findRequiredViewAsType(source, R.id.report_title_layout, "field 'mReportTitleRl'", RelativeLayout.class);
    target.mReportRv = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'mReportRv'", RecyclerView.class);
    target.mNewsTitleRl = Utils.findRequiredViewAsType(source, R.id.news_title_layout, "field 'mNewsTitleRl'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerView.class);
    target.mHotTitleRl = Utils.findRequiredViewAsType(source, R.id.hot_title_layout, "field 'mHotTitleRl'", RelativeLayout.class);
    target.mHotRv = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mHotRv'", RecyclerView.class);
    target.mFreshTitleRl = Utils.findRequiredViewAsType(source, R.id.fresh_title_layout, "field 'mFreshTitleRl'", RelativeLayout.class);
    target.mFreshRv = Utils.findRequiredViewAsType(source, R.id.rv_fresh, "field 'mFreshRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_more, "method 'onClick'");
    reportMoreView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_more, "method 'onClick'");
    newsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'onClick'");
    hotMoreView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "method 'onClick'");
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar_layout, "method 'onClick'");
    searchBarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CelebrityFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTitleBar = null;
    target.mCategoryRv = null;
    target.mReportTitleRl = null;
    target.mReportRv = null;
    target.mNewsTitleRl = null;
    target.mBanner = null;
    target.mHotTitleRl = null;
    target.mHotRv = null;
    target.mFreshTitleRl = null;
    target.mFreshRv = null;

    // Removing the listeners stops the views from keeping the fragment reachable after its view is
    // destroyed.
    reportMoreView.setOnClickListener(null);
    reportMoreView = null;
    newsMoreView.setOnClickListener(null);
    newsMoreView = null;
    hotMoreView.setOnClickListener(null);
    hotMoreView = null;
    freshMoreView.setOnClickListener(null);
    freshMoreView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    searchBarLayoutView.setOnClickListener(null);
    searchBarLayoutView = null;
  }
}
