/*
 * ButterKnife binding for CelebrityReportActivity: the constructor finds the tab strip and the
 * pager in the given root view and assigns them to the activity's fields, throwing if either id is
 * missing or has the wrong type. unbind sets both fields back to null.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class CelebrityReportActivity_ViewBinding implements Unbinder {
  private CelebrityReportActivity target;

  public CelebrityReportActivity_ViewBinding(CelebrityReportActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CelebrityReportActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
