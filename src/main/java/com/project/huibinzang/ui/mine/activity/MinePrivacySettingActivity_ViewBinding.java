/*
 * Binds the privacy page's switch_privacy field and routes clicks on btn_privacy to
 * MinePrivacySettingActivity.onClick. findRequiredViewAsType throws if the switch is missing or
 * has another type. unbind nulls target first, so a second call throws, then clears the switch
 * field and the button's listener.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MinePrivacySettingActivity_ViewBinding implements Unbinder {
  private MinePrivacySettingActivity target;

  private View viewPrivacy;

  public MinePrivacySettingActivity_ViewBinding(final MinePrivacySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPrivacySwitch = Utils.findRequiredViewAsType(source, R.id.switch_privacy, "field 'mPrivacySwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MinePrivacySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacySwitch = null;

    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
