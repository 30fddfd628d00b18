/*
 * Binds the checkbox field and routes debounced clicks on btn_start_scan to
 * ScanGuideActivity.onClick; unbind clears both and throws if run twice.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class ScanGuideActivity_ViewBinding implements Unbinder {
  private ScanGuideActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View startScanView;

  public ScanGuideActivity_ViewBinding(final ScanGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mNeverRemindRadio = Utils.findRequiredViewAsType(source, R.id.radio_never_remind, "field 'mNeverRemindRadio'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_start_scan, "method 'onClick'");
    startScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanGuideActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNeverRemindRadio = null;

    startScanView.setOnClickListener(null);
    startScanView = null;
  }
}
