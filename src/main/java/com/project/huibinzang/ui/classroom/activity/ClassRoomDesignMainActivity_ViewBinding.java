/*
 * Connects the design activity's title bar, tab layout and pager to views found by id, and nulls
 * them again on unbind.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassRoomDesignMainActivity_ViewBinding implements Unbinder {
  private ClassRoomDesignMainActivity target;

  public ClassRoomDesignMainActivity_ViewBinding(ClassRoomDesignMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // of another class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassRoomDesignMainActivity target = this.target;
    // unbind works once; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding stops holding the activity.
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
