/*
 * Binds FindFragment's views and clicks. The constructor looks up seven fields by id, casting
 * where a type is needed, and attaches a listener to four views that forwards to target.onClick.
 * unbind reverses this by clearing the fields and listeners. It can run only once, because the
 * first call sets target to null and a second call throws IllegalStateException.
 */
package com.project.huibinzang.ui.find.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View publishView;

  private View parkInvestmentView;

  private View projectDesignView;

  private View businessCooperationView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.find_viewpager, "field 'mViewPager'", ViewPager.class);
    target.statusBarHolder = Utils.findRequiredView(source, R.id.view_status, "field 'statusBarHolder'");
    target.mStatusbarBolder = Utils.findRequiredView(source, R.id.statusbar_bolder, "field 'mStatusbarBolder'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    publishView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on.
    // FindFragment.onClick then tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_park_investment, "method 'onClick'");
    parkInvestmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_project_design, "method 'onClick'");
    projectDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_business_cooperation, "method 'onClick'");
    businessCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the hierarchy being torn
    // down.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.statusBarHolder = null;
    target.mStatusbarBolder = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;

    // Removing the listeners detaches the inner classes, which hold target, from the views.
    publishView.setOnClickListener(null);
    publishView = null;
    parkInvestmentView.setOnClickListener(null);
    parkInvestmentView = null;
    projectDesignView.setOnClickListener(null);
    projectDesignView = null;
    businessCooperationView.setOnClickListener(null);
    businessCooperationView = null;
  }
}
