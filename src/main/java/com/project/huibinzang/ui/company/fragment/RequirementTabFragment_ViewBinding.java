/*
 * Binds RequirementTabFragment's tab layout and view pager fields to the views with matching ids
 * under a root view, and sets them to null on unbind.
 */
package com.project.huibinzang.ui.company.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class RequirementTabFragment_ViewBinding implements Unbinder {
  private RequirementTabFragment target;

  public RequirementTabFragment_ViewBinding(RequirementTabFragment target, View source) {
    this.target = target;

    // Either lookup throws when its id is missing or names a view of another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RequirementTabFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
