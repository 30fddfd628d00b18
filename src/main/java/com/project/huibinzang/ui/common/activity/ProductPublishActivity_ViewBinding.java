/*
 * Finds the top bar and the photo grid in the activity's root view and stores them in its fields.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ProductPublishActivity_ViewBinding implements Unbinder {
  private ProductPublishActivity target;

  public ProductPublishActivity_ViewBinding(ProductPublishActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mPhotoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductPublishActivity target = this.target;
    // Setting this.target to null before clearing makes any repeat call hit the exception above
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mPhotoRv = null;
  }
}
