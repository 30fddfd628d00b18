/*
 * Finds the two views of AdDetailsActivity by id in the given root view and stores them in the
 * activity's fields; unbind clears those fields and drops the reference to the activity.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class AdDetailsActivity_ViewBinding implements Unbinder {
  private AdDetailsActivity target;

  public AdDetailsActivity_ViewBinding(AdDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TopBar.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdDetailsActivity target = this.target;
    // Only the first unbind succeeds; a second call throws because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layoutContent = null;
  }
}
