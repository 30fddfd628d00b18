/*
 * Binds views in a HomePageFragment's layout to its fields, sends clicks on three of them to its
 * onViewClicked(View), and undoes all of it in unbind. The constructor looks up each required id
 * in the source view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps the View itself, so unbind can detach the listener later. unbind nulls every
 * field the constructor set, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listener from this exact view, even if the fragment's
   * own field has been reassigned meanwhile.
   */
  private View viewImg24;

  private View viewRlSearchBar;

  private View viewImgNews;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "field 'rlSearchBar' and method 'onViewClicked'");
    target.rlSearchBar = Utils.castView(view, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
    viewRlSearchBar = view;
    // Repeat clicks in quick succession are dropped; the clicked view is passed on so the single
    // onViewClicked(View) can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_24, "field 'img24' and method 'onViewClicked'");
    target.img24 = Utils.castView(view, R.id.img_24, "field 'img24'", ImageView.class);
    viewImg24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so they need no saved View for unbind.
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'searchBarLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.boxTabLayout = Utils.findRequiredViewAsType(source, R.id.box_tab_layout, "field 'boxTabLayout'", LinearLayout.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'mViewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.img_news, "field 'imgNews' and method 'onViewClicked'");
    target.imgNews = Utils.castView(view, R.id.img_news, "field 'imgNews'", ImageView.class);
    viewImgNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind fails here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchBar = null;
    target.img24 = null;
    target.searchBarLayout = null;
    target.mTabLayout = null;
    target.boxTabLayout = null;
    target.splitLine = null;
    target.mViewPager = null;
    target.titleBar = null;
    target.imgNews = null;

    // Removing the listeners stops the anonymous listeners from keeping the fragment reachable
    // through the views.
    viewRlSearchBar.setOnClickListener(null);
    viewRlSearchBar = null;
    viewImg24.setOnClickListener(null);
    viewImg24 = null;
    viewImgNews.setOnClickListener(null);
    viewImgNews = null;
  }
}
