/*
 * Connects CooperationFragment to its inflated layout. It finds the eight annotated views by id in
 * the source view and stores them in the fragment's fields. It also attaches debounced click
 * listeners to the "mine" container and the three radio buttons, and all four forward to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners, and
 * may run only once.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class CooperationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value means the bindings were already cleared.
   */
  private CooperationFragment target;

  /**
   * These four views are kept only so unbind can detach their listeners.
   */
  private View mineView;

  private View top1View;

  private View top2View;

  private View top3View;

  /**
   * Any id missing from source makes the matching findRequired call throw, naming the field in the
   * message.
   */
  public CooperationFragment_ViewBinding(final CooperationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onViewClicked'");
    target.ivMine = Utils.castView(view, R.id.iv_mine, "field 'ivMine'", LinearLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tabLayout'", TabLayout.class);
    target.boxTabLayout = Utils.findRequiredViewAsType(source, R.id.box_tab_layout, "field 'boxTabLayout'", LinearLayout.class);
    // A RadioButton with a click listener still toggles its checked state first, so the group's
    // selection updates before onViewClicked moves the pager.
    view = Utils.findRequiredView(source, R.id.rb_top1, "field 'rbTop1' and method 'onViewClicked'");
    target.rbTop1 = Utils.castView(view, R.id.rb_top1, "field 'rbTop1'", RadioButton.class);
    top1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_top2, "field 'rbTop2' and method 'onViewClicked'");
    target.rbTop2 = Utils.castView(view, R.id.rb_top2, "field 'rbTop2'", RadioButton.class);
    top2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_top3, "field 'rbTop3' and method 'onViewClicked'");
    target.rbTop3 = Utils.castView(view, R.id.rb_top3, "field 'rbTop3'", RadioButton.class);
    top3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group itself gets no listener; its checked state is only set from the fragment's
    // onPageSelected and setupFragments.
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    CooperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMine = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.boxTabLayout = null;
    target.rbTop1 = null;
    target.rbTop2 = null;
    target.rbTop3 = null;
    target.rgTop = null;

    // Detaching the listeners stops the old views from keeping the fragment reachable after its
    // view is destroyed.
    mineView.setOnClickListener(null);
    mineView = null;
    top1View.setOnClickListener(null);
    top1View = null;
    top2View.setOnClickListener(null);
    top2View = null;
    top3View.setOnClickListener(null);
    top3View = null;
  }
}
