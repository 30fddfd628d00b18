/*
 * Binds RequirementPublishActivity's views. The constructor looks up the photo grid and the region
 * selector in source, and fails if either is missing or has the wrong type. It then routes
 * debounced clicks on the selector to target.onClick. unbind nulls those fields and removes the
 * listener.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.SelectView;

public class RequirementPublishActivity_ViewBinding implements Unbinder {
  private RequirementPublishActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been
   * cleared.
   */
  private View companyRegionView;

  public RequirementPublishActivity_ViewBinding(final RequirementPublishActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mPhotoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sv_company_region, "field 'mCompanyRegionSv' and method 'onClick'");
    target.mCompanyRegionSv = Utils.castView(view, R.id.sv_company_region, "field 'mCompanyRegionSv'", SelectView.class);
    companyRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RequirementPublishActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding can happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoRv = null;
    target.mCompanyRegionSv = null;

    companyRegionView.setOnClickListener(null);
    companyRegionView = null;
  }
}
