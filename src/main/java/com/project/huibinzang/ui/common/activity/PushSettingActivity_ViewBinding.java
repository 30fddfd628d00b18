/*
 * Binds the push switch field and sends clicks on the push button to PushSettingActivity.onClick.
 * The button is kept in a field so unbind can clear the switch field and then detach the button's
 * listener.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  /**
   * The button has no field in the activity; this reference exists only so unbind can remove the
   * click listener.
   */
  private View pushButtonView;

  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mPushSwitch = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'mPushSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onClick'");
    pushButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushSwitch = null;

    pushButtonView.setOnClickListener(null);
    pushButtonView = null;
  }
}
