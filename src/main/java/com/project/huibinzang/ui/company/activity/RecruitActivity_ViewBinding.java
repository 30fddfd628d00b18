/*
 * Binds a RecruitActivity to its inflated layout. The constructor finds the title bar, banner, tab
 * layout and pager by id and stores them in the activity's fields. It also routes publish-button
 * clicks to the activity's no-argument onClick. unbind reverses this once: it nulls those fields
 * and detaches the listener.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

public class RecruitActivity_ViewBinding implements Unbinder {
  private RecruitActivity target;

  /**
   * Kept so unbind can remove the click listener set on the publish button.
   */
  private View viewBtnPublish;

  public RecruitActivity_ViewBinding(final RecruitActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    viewBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecruitActivity target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBanner = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
  }
}
