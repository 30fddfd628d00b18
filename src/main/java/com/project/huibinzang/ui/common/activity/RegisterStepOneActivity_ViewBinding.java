/*
 * Connects RegisterStepOneActivity's fields and handlers to the views in its layout. The
 * constructor looks up each id in source, casts the view where the field has a concrete type,
 * stores it on the activity and installs listeners. The mobile, code and password inputs all
 * report focus changes to the activity's single onFocusChange, and five clickable views all
 * forward to its single onClick. unbind may be called only once; it nulls the activity's fields
 * and removes every listener installed here.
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
import com.project.huibinzang.widget.WaveView;

public class RegisterStepOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private RegisterStepOneActivity target;

  /**
   * Each view that got a listener is kept so unbind can detach it; the register and protocol views
   * have no activity field, so these fields are the only references to them.
   */
  private View viewMobile;

  private View viewCapatch;

  private View viewPwd;

  private View viewGetCode;

  private View viewPhoneSelect;

  private View viewRegister;

  private View viewUserProtocol;

  private View viewPrivacyProtocol;

  public RegisterStepOneActivity_ViewBinding(RegisterStepOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'mWaveView'", WaveView.class);
    // The three line views are stored as plain View with no cast, so any view type at these ids is
    // accepted.
    target.mLineUsername = Utils.findRequiredView(source, R.id.view_username, "field 'mLineUsername'");
    target.mLineCapatch = Utils.findRequiredView(source, R.id.view_capatch, "field 'mLineCapatch'");
    target.mLinePassword = Utils.findRequiredView(source, R.id.view_passsword, "field 'mLinePassword'");
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'mMobileEt' and method 'onFocusChange'");
    target.mMobileEt = Utils.castView(view, R.id.et_mobile, "field 'mMobileEt'", EditText.class);
    viewMobile = view;
    // Each input gets its own listener, but all three call the same target.onFocusChange, which
    // must tell them apart by the v argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_capatch, "field 'mCapatchEt' and method 'onFocusChange'");
    target.mCapatchEt = Utils.castView(view, R.id.et_capatch, "field 'mCapatchEt'", EditText.class);
    viewCapatch = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mPwdEt' and method 'onFocusChange'");
    target.mPwdEt = Utils.castView(view, R.id.et_pwd, "field 'mPwdEt'", EditText.class);
    viewPwd = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onClick once; the flag is shared by all such listeners,
    // so a tap on another view in that moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_select, "field 'mTvPhoneSelect' and method 'onClick'");
    target.mTvPhoneSelect = Utils.castView(view, R.id.tv_phone_select, "field 'mTvPhoneSelect'", TextView.class);
    viewPhoneSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The register button and both protocol links are bound only for clicks, so target.onClick
    // must branch on v's id to serve all five clickable views.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onClick'");
    viewPrivacyProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStepOneActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaveView = null;
    target.mLineUsername = null;
    target.mLineCapatch = null;
    target.mLinePassword = null;
    target.mMobileEt = null;
    target.mCapatchEt = null;
    target.mPwdEt = null;
    target.mGetCodeBtn = null;
    target.mTvPhoneSelect = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    viewMobile.setOnFocusChangeListener(null);
    viewMobile = null;
    viewCapatch.setOnFocusChangeListener(null);
    viewCapatch = null;
    viewPwd.setOnFocusChangeListener(null);
    viewPwd = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewPhoneSelect.setOnClickListener(null);
    viewPhoneSelect = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewPrivacyProtocol.setOnClickListener(null);
    viewPrivacyProtocol = null;
  }
}
