/*
 * Connects the company entry screen's widgets to fields on its activity and sends clicks on seven
 * of them to the activity's single onClick(View) handler, which receives the clicked view. The
 * constructor looks up each view by id inside the given root and stores it on the target. For
 * clickable views it also keeps the view in a private field so that unbind can detach the listener
 * later. unbind may run only once after construction; it clears the activity's view fields and
 * listeners so the views no longer hold the activity through this object.
 */
package com.project.huibinzang.ui.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl7.tag.TagLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.SelectView;

public class CompanyEnterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a null value is how a second
   * unbind is detected.
   */
  private CompanyEnterActivity target;

  /**
   * Each view that carries a click listener is kept in a field like this one only so unbind can
   * remove the listener; it is assigned in the constructor right after its lookup.
   */
  private View viewCompanyType;

  private View viewCompanyRegion;

  private View viewTakeLogo;

  private View viewTakeLicense;

  private View viewSubmit;

  private View viewDeleteLogo;

  private View viewDeleteLicense;

  public CompanyEnterActivity_ViewBinding(final CompanyEnterActivity target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws an IllegalStateException whose
    // message includes the description text. A layout missing any of these ids therefore fails
    // during binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.sv_company_type, "field 'mCompanyTypeSv' and method 'onClick'");
    // castView checks the found view against SelectView and fails on a mismatch. The same view
    // object then serves as the field, the listener owner and the private reference.
    target.mCompanyTypeSv = Utils.castView(view, R.id.sv_company_type, "field 'mCompanyTypeSv'", SelectView.class);
    viewCompanyType = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once. Every listener here passes the clicked view, so
    // the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and type-checked in one call and are not kept in this
    // class.
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyNameEt'", EditText.class);
    target.mCompanyMobileEt = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'mCompanyMobileEt'", EditText.class);
    target.mCompanyEmailEt = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'mCompanyEmailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sv_company_region, "field 'mCompanyRegionSv' and method 'onClick'");
    target.mCompanyRegionSv = Utils.castView(view, R.id.sv_company_region, "field 'mCompanyRegionSv'", SelectView.class);
    viewCompanyRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCompanyDescEt = Utils.findRequiredViewAsType(source, R.id.et_company_desc, "field 'mCompanyDescEt'", EditText.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_company_strengths, "field 'mTagLayout'", TagLayout.class);
    target.mLogoLayout = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'mLogoLayout'", RelativeLayout.class);
    target.mCompanyLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mCompanyLogoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_logo, "field 'mTakeLogoIv' and method 'onClick'");
    target.mTakeLogoIv = Utils.castView(view, R.id.iv_take_logo, "field 'mTakeLogoIv'", ImageView.class);
    viewTakeLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLicenseLayout = Utils.findRequiredViewAsType(source, R.id.rl_license, "field 'mLicenseLayout'", RelativeLayout.class);
    target.mCompanyLicenseIv = Utils.findRequiredViewAsType(source, R.id.iv_company_license, "field 'mCompanyLicenseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_license, "field 'mTakeLicenseIv' and method 'onClick'");
    target.mTakeLicenseIv = Utils.castView(view, R.id.iv_take_license, "field 'mTakeLicenseIv'", ImageView.class);
    viewTakeLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit and the two delete icons have a handler but no activity field, so this class is the
    // only holder of their references.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_logo, "method 'onClick'");
    viewDeleteLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_license, "method 'onClick'");
    viewDeleteLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyEnterActivity target = this.target;
    // target works as a bound flag. A second unbind finds it null and throws instead of running on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object itself is still reachable.
    target.mCompanyTypeSv = null;
    target.mCompanyNameEt = null;
    target.mCompanyMobileEt = null;
    target.mCompanyEmailEt = null;
    target.mCompanyRegionSv = null;
    target.mCompanyDescEt = null;
    target.mTagLayout = null;
    target.mLogoLayout = null;
    target.mCompanyLogoIv = null;
    target.mTakeLogoIv = null;
    target.mLicenseLayout = null;
    target.mCompanyLicenseIv = null;
    target.mTakeLicenseIv = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // captures the activity; a listener left on a view would keep the activity reachable.
    viewCompanyType.setOnClickListener(null);
    viewCompanyType = null;
    viewCompanyRegion.setOnClickListener(null);
    viewCompanyRegion = null;
    viewTakeLogo.setOnClickListener(null);
    viewTakeLogo = null;
    viewTakeLicense.setOnClickListener(null);
    viewTakeLicense = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDeleteLogo.setOnClickListener(null);
    viewDeleteLogo = null;
    viewDeleteLicense.setOnClickListener(null);
    viewDeleteLicense = null;
  }
}
