/*
 * Binds MineCollectionActivity's title bar, tab layout and pager to their layout ids. Each lookup
 * is required, so binding fails if the layout lacks one. unbind nulls the three fields and throws
 * if called a second time.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineCollectionActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
