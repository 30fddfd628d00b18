/*
 * Looks up the tab strip and pager of ClassCategoryChildFragment by view id in the given root view
 * and stores them in its fields; unbind clears them again. A lookup throws if the id is missing or
 * the view has another type.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class ClassCategoryChildFragment_ViewBinding implements Unbinder {
  private ClassCategoryChildFragment target;

  public ClassCategoryChildFragment_ViewBinding(ClassCategoryChildFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassCategoryChildFragment target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
