/*
 * Finds the tab layout and view pager of ClassRoomDesignMainFragment in its root view and stores
 * them in its fields. unbind sets both fields back to null. A missing or mistyped view makes the
 * binding fail.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class ClassRoomDesignMainFragment_ViewBinding implements Unbinder {
  private ClassRoomDesignMainFragment target;

  public ClassRoomDesignMainFragment_ViewBinding(ClassRoomDesignMainFragment target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassRoomDesignMainFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
