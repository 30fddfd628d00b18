/*
 * Binds LiveFragment's view pager, tab scroll view, radio group and live button from the source
 * view, and sends debounced clicks on the button to onViewClicked(). unbind nulls those four
 * fields and detaches the listener. A second call to unbind throws IllegalStateException.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept so unbind can detach the listener from the same view that received it.
   */
  private View viewIbLive;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ib_live, "field 'mIbLive' and method 'onViewClicked'");
    target.mIbLive = Utils.castView(view, R.id.ib_live, "field 'mIbLive'", ImageButton.class);
    viewIbLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.hScrollView = null;
    target.radioGroup = null;
    target.mIbLive = null;

    viewIbLive.setOnClickListener(null);
    viewIbLive = null;
  }
}
