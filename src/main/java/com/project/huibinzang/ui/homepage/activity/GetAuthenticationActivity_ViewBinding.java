/*
 * Binds GetAuthenticationActivity's title bar field and gives the authenticate button a debouncing
 * click listener that calls onViewClicked. unbind nulls the field and removes the listener. It
 * clears target first, so a repeated call throws IllegalStateException.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

/**
 * 类说明:获取认证
 */
public class GetAuthenticationActivity_ViewBinding implements Unbinder {
  private GetAuthenticationActivity target;

  /**
   * The authenticate button has no field in the activity, so this reference is the only way unbind
   * can reach it to remove the listener.
   */
  private View viewImmediateAuthentication;

  public GetAuthenticationActivity_ViewBinding(final GetAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TopBar.class);
    // The view is only found, not cast, because it feeds no field, and the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_immediate_authentication, "method 'onViewClicked'");
    viewImmediateAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GetAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // This runs after target is cleared and still works because it uses the binding's own
    // reference.
    viewImmediateAuthentication.setOnClickListener(null);
    viewImmediateAuthentication = null;
  }
}
