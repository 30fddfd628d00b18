/*
 * Butter Knife binding for SimpleWebViewActivity. It finds the two TopBars and the WebView by id
 * in the root view and writes them into the activity's fields. unbind nulls those fields again.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class SimpleWebViewActivity_ViewBinding implements Unbinder {
  private SimpleWebViewActivity target;

  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target, View source) {
    this.target = target;

    target.mRedTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar_red, "field 'mRedTopBar'", TopBar.class);
    target.mWhiteTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar_white, "field 'mWhiteTopBar'", TopBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SimpleWebViewActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedTopBar = null;
    target.mWhiteTopBar = null;
    target.mWebView = null;
  }
}
