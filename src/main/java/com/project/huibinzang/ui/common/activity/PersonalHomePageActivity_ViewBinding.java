/*
 * Connects PersonalHomePageActivity's annotated fields to views in its layout and sends clicks on
 * five views to its single onClick method. The constructor finds each required view and casts it.
 * For each clickable view it also keeps a reference in a private field, so unbind can remove the
 * listener later. unbind clears the activity's fields and those listeners, and it may be called
 * only once.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  private PersonalHomePageActivity target;

  /**
   * Kept only so unbind can detach the listener. iv_more has no matching field in the activity.
   */
  private View moreView;

  private View followView;

  private View backView;

  private View isFollowView;

  private View fansView;

  /**
   * Each required lookup throws an exception naming the field or method if the id is missing or
   * has the wrong type, so a layout change shows up as soon as binding runs.
   */
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. This keeps a double tap from, for
    // example, sending two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_follow, "field 'mTvIsFollow' and method 'onClick'");
    target.mTvIsFollow = Utils.castView(view, R.id.tv_is_follow, "field 'mTvIsFollow'", TextView.class);
    isFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvAcatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAcatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onClick'");
    target.mTvFans = Utils.castView(view, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // iv_more is bound only for its click. onClick checks its id to start sharing.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // Calling unbind twice throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvBack = null;
    target.mTvIsFollow = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvAcatar = null;
    target.mTvName = null;
    target.mTvFollow = null;
    target.mTvFans = null;
    target.mTvPosition = null;

    // The listeners are removed because the anonymous listeners hold a reference to the activity;
    // this way the views stop holding the activity.
    backView.setOnClickListener(null);
    backView = null;
    isFollowView.setOnClickListener(null);
    isFollowView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
