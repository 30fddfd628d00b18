/*
 * Connects RegisterStepTwoActivity's @BindView fields and its @OnClick method to the views in the
 * layout. The constructor finds each id in source, casts it to the field's type and stores it on
 * the activity. The avatar image, the two select views and the register button all forward clicks
 * to the activity's onClick, which branches on the view id. unbind may be called only once; it
 * nulls every activity field and removes the four click listeners.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.SelectView;
import com.project.huibinzang.widget.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterStepTwoActivity_ViewBinding implements Unbinder {
  private RegisterStepTwoActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; viewRegister has no activity
   * field, so this is its only reference.
   */
  private View viewUser;

  private View viewDomain;

  private View viewCity;

  private View viewRegister;

  public RegisterStepTwoActivity_ViewBinding(RegisterStepTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using this text to name the
    // field and method, and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'mIvUser' and method 'onClick'");
    target.mIvUser = Utils.castView(view, R.id.iv_user, "field 'mIvUser'", CircleImageView.class);
    viewUser = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a double tap on register reaches onClick, and thus submitProfile, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_register_male, "field 'mRbMale'", RadioButton.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_register_female, "field 'mRbFemale'", RadioButton.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserName'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'mEtJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sv_domain, "field 'mDomainSv' and method 'onClick'");
    target.mDomainSv = Utils.castView(view, R.id.sv_domain, "field 'mDomainSv'", SelectView.class);
    viewDomain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_city, "field 'mCitySv' and method 'onClick'");
    target.mCitySv = Utils.castView(view, R.id.sv_city, "field 'mCitySv'", SelectView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIntroduceEt = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mIntroduceEt'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBar.class);
    // The register button is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStepTwoActivity target = this.target;
    // A repeated unbind throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUser = null;
    target.mRgGender = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mEtUserName = null;
    target.mEtCompany = null;
    target.mEtJob = null;
    target.mDomainSv = null;
    target.mCitySv = null;
    target.mIntroduceEt = null;
    target.mTitleBar = null;

    // Removing the listeners, which capture target, stops the views from keeping the activity
    // alive.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewDomain.setOnClickListener(null);
    viewDomain = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
