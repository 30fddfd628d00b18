/*
 * Wires BroadcastProtocolActivity to its inflated layout. The constructor looks up each required
 * view by id in source, casts it into the activity's fields, and gives the checkbox and the
 * authenticate button debouncing click listeners that both forward to onViewClicked. unbind
 * reverses this by nulling the fields and removing both listeners.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

/**
 * 类说明:直播协议
 */
public class BroadcastProtocolActivity_ViewBinding implements Unbinder {
  private BroadcastProtocolActivity target;

  /**
   * Own references to the two clickable views, so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View viewRbOk;

  private View viewImmediateAuthentication;

  public BroadcastProtocolActivity_ViewBinding(final BroadcastProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TopBar.class);
    // The description string names the field and method, and the lookup reports it if the id is
    // missing. The view is fetched untyped so the same instance can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.rb_ok, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.rb_ok, "field 'checkBox'", CheckBox.class);
    viewRbOk = view;
    // The debouncing listener drops clicks that follow another too quickly and forwards the
    // clicked View, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_authentication, "field 'mTvImmediateAuthentication' and method 'onViewClicked'");
    target.mTvImmediateAuthentication = Utils.castView(view, R.id.tv_immediate_authentication, "field 'mTvImmediateAuthentication'", TextView.class);
    viewImmediateAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BroadcastProtocolActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.checkBox = null;
    target.mTvImmediateAuthentication = null;
    target.mContentLayout = null;

    // Listeners are removed through the saved references because the activity's fields were nulled
    // just above.
    viewRbOk.setOnClickListener(null);
    viewRbOk = null;
    viewImmediateAuthentication.setOnClickListener(null);
    viewImmediateAuthentication = null;
  }
}
