/*
 * Binds RecruitHomeActivity's fields to views in its layout by id. Clicks on the publish button,
 * right-side area control, area chip and clear control all go to the activity's onClick(View),
 * which switches on the view id. unbind runs once: it nulls every bound field and removes those
 * four listeners, and a second call throws.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

public class RecruitHomeActivity_ViewBinding implements Unbinder {
  private RecruitHomeActivity target;

  /**
   * Each clickable view is kept here as well, so unbind can still remove its listener after the
   * activity's fields are nulled.
   */
  private View viewBtnPublish;

  private View viewTvClear;

  private View viewTvDq;

  private View viewLlRight;

  public RecruitHomeActivity_ViewBinding(final RecruitHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // A view that is both a field and a click target is found once, cast to the field's type and
    // given a listener. The description string names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mPublishBtn' and method 'onClick'");
    target.mPublishBtn = Utils.castView(view, R.id.btn_publish, "field 'mPublishBtn'", Button.class);
    viewBtnPublish = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tlChoice, tableLayout, mEtSearchName and rl_right have no click handler, so they are looked
    // up as plain fields.
    target.tlChoice = Utils.findRequiredViewAsType(source, R.id.tl_choice, "field 'tlChoice'", TableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dq, "field 'tvDq' and method 'onClick'");
    target.tvDq = Utils.castView(view, R.id.tv_dq, "field 'tvDq'", TextView.class);
    viewTvDq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tableLayout'", TableLayout.class);
    target.mEtSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'mEtSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecruitHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of reaching nulled fields.
    this.target = null;

    target.mTopBar = null;
    target.mBanner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPublishBtn = null;
    target.ll_right = null;
    target.tlChoice = null;
    target.tvDq = null;
    target.tableLayout = null;
    target.mEtSearchName = null;
    target.tvClear = null;
    target.rl_right = null;

    // Listeners are removed through the views kept in this class, since the activity's fields are
    // already null.
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
    viewTvDq.setOnClickListener(null);
    viewTvDq = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
