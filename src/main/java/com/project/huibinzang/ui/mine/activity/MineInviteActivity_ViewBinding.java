/*
 * Wires the invite page's two share icons, iv_wechat and iv_wechat_circle, to
 * MineInviteActivity.onClick, which tells them apart by view id. Both views are held only so
 * unbind can remove their listeners. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineInviteActivity_ViewBinding implements Unbinder {
  private MineInviteActivity target;

  private View viewWechat;

  private View viewWechatCircle;

  public MineInviteActivity_ViewBinding(final MineInviteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    viewWechat = view;
    // The debouncing listener ignores a tap that arrives while the previous click is still being
    // handled, so a quick double tap does not start two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_circle, "method 'onClick'");
    viewWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatCircle.setOnClickListener(null);
    viewWechatCircle = null;
  }
}
