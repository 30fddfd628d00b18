/*
 * Binds DemandFragment's annotated view fields to views found by id in its layout, and routes
 * clicks on the five clickable views to its onViewClicked. The constructor must run with the
 * fragment's root view before any of those fields are used. unbind reverses that work, nulling
 * each bound field and detaching each listener the constructor installed.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other four View fields below serve the
   * same role.
   */
  private View llAddressView;

  private View tvDqView;

  private View tvStatusView;

  private View fbxqButtonView;

  private View wdxqButtonView;

  public DemandFragment_ViewBinding(DemandFragment target, View source) {
    this.target = target;

    // A required lookup raises an error that names the quoted field when the id is missing from
    // the layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dq, "field 'tvDq' and method 'onViewClicked'");
    target.tvDq = Utils.castView(view, R.id.tv_dq, "field 'tvDq'", TextView.class);
    tvDqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlChoice = Utils.findRequiredViewAsType(source, R.id.tl_choice, "field 'tlChoice'", TableLayout.class);
    // mVline is declared as a plain View, so no cast is needed.
    target.mVline = Utils.findRequiredView(source, R.id.view_lines, "field 'mVline'");
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ib_fbxq, "field 'mIbFbxq' and method 'onViewClicked'");
    target.mIbFbxq = Utils.castView(view, R.id.ib_fbxq, "field 'mIbFbxq'", ImageButton.class);
    fbxqButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wdxq, "field 'mIbWdxq' and method 'onViewClicked'");
    target.mIbWdxq = Utils.castView(view, R.id.ib_wdxq, "field 'mIbWdxq'", ImageButton.class);
    wdxqButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ll_address = null;
    target.tvDq = null;
    target.tvStatus = null;
    target.tlChoice = null;
    target.mVline = null;
    target.hScrollView = null;
    target.radioGroup = null;
    target.mIbFbxq = null;
    target.mIbWdxq = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the fragment.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvDqView.setOnClickListener(null);
    tvDqView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    fbxqButtonView.setOnClickListener(null);
    fbxqButtonView = null;
    wdxqButtonView.setOnClickListener(null);
    wdxqButtonView = null;
  }
}
