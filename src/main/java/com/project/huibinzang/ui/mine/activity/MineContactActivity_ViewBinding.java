/*
 * Binds MineContactActivity's icon and version text to their layout ids. Both lookups are
 * required, so binding fails if either id is missing. unbind nulls both fields and throws if
 * called a second time.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineContactActivity_ViewBinding implements Unbinder {
  private MineContactActivity target;

  public MineContactActivity_ViewBinding(MineContactActivity target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mVersionInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'mVersionInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineContactActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mVersionInfoTv = null;
  }
}
