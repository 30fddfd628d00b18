/*
 * Connects the activity's three bound fields to views found by id under the given root, and nulls
 * them again when unbind is called.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassRoomCategoryChildActivity_ViewBinding implements Unbinder {
  private ClassRoomCategoryChildActivity target;

  public ClassRoomCategoryChildActivity_ViewBinding(ClassRoomCategoryChildActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not the requested class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassRoomCategoryChildActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mTopBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
