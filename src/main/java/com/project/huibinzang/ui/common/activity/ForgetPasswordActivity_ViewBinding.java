/*
 * Connects ForgetPasswordActivity to its layout: it looks up seven views by id into the activity's
 * fields and routes clicks on the get-code button, the region label and the verify button to the
 * activity's onClick. The three clickable views are kept in fields so unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View getCodeButtonView;

  private View phoneSelectView;

  private View verifyButtonView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBar.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileEt'", EditText.class);
    target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mCaptchaEt'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtpwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtpwd2'", EditText.class);
    // The view is fetched as a plain View first so the same reference can fill the typed field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    getCodeButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_select, "field 'mTvPhoneSelect' and method 'onClick'");
    target.mTvPhoneSelect = Utils.castView(view, R.id.tv_phone_select, "field 'mTvPhoneSelect'", TextView.class);
    phoneSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The verify button has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onClick'");
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMobileEt = null;
    target.mCaptchaEt = null;
    target.mEtPwd = null;
    target.mEtpwd2 = null;
    target.mGetCodeBtn = null;
    target.mTvPhoneSelect = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
    phoneSelectView.setOnClickListener(null);
    phoneSelectView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
