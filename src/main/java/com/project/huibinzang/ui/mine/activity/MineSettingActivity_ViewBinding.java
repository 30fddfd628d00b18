/*
 * Connects MineSettingActivity's cache label and its five settings rows: each row gets a
 * debouncing click listener that forwards to the activity's single onClick, and unbind removes
 * those listeners and drops every reference it holds.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  /**
   * Row views are kept so unbind can detach their listeners later.
   */
  private View viewChangePwd;

  private View viewClear;

  private View viewPush;

  private View viewAbout;

  private View viewLoginOut;

  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time if an id is missing or points at a view of the wrong
    // type.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_change_pwd, "method 'onClick'");
    viewChangePwd = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_push, "method 'onClick'");
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_login_out, "method 'onClick'");
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCache = null;

    // Listeners are removed before the views are dropped so the rows no longer hold a reference
    // back to the activity.
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
  }
}
