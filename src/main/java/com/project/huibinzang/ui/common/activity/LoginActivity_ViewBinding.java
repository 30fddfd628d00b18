/*
 * Connects LoginActivity to its layout: the constructor looks up each required view by id, stores
 * it into the activity's fields, and attaches focus or click listeners that forward to
 * onFocusChange and onCick. Each view that receives a listener is also kept in a private field so
 * that unbind can detach it later. unbind clears the activity's view fields and every listener,
 * and it works only once per instance.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.WaveView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners; the activity itself
   * holds fields only for some of them.
   */
  private View mobileEtView;

  private View passwordEtView;

  private View eyesView;

  private View phoneSelectView;

  private View loginButtonView;

  private View registerView;

  private View forgetView;

  private View wechatView;

  private View qqView;

  private View weiboView;

  private View userProtocolView;

  private View privacyProtocolView;

  /**
   * findRequiredView throws if an id is absent from source; the description string names the field
   * or method for that error message.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'mMobileEt' and method 'onFocusChange'");
    target.mMobileEt = Utils.castView(view, R.id.et_mobile, "field 'mMobileEt'", EditText.class);
    mobileEtView = view;
    // Both text fields forward to the same onFocusChange, which tells them apart by view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v,hasFocus );
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mPwdEt' and method 'onFocusChange'");
    target.mPwdEt = Utils.castView(view, R.id.et_pwd, "field 'mPwdEt'", EditText.class);
    passwordEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v,hasFocus );
      }
    });
    // Underlines need neither a cast nor a listener, so the found View is assigned directly and no
    // private field is kept.
    target.mLineUsername = Utils.findRequiredView(source, R.id.view_username, "field 'mLineUsername'");
    target.mLinePassword = Utils.findRequiredView(source, R.id.view_passsword, "field 'mLinePassword'");
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'mIvEye' and method 'onCick'");
    target.mIvEye = Utils.castView(view, R.id.iv_eyes, "field 'mIvEye'", ImageView.class);
    eyesView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onCick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    // The wave view gets no listener, so it is looked up and cast in one step.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'mWaveView'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_select, "field 'mTvPhoneSelect' and method 'onCick'");
    target.mTvPhoneSelect = Utils.castView(view, R.id.tv_phone_select, "field 'mTvPhoneSelect'", TextView.class);
    phoneSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    // Views from here on are bound only for their click handler and have no matching activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onCick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onCick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onCick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    // These three icons are wired to onCick like the rest, and onCick handles each of them by its
    // id.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onCick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onCick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onCick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onCick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onCick'");
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v );
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound before its fields are released.
    this.target = null;

    target.mMobileEt = null;
    target.mPwdEt = null;
    target.mLineUsername = null;
    target.mLinePassword = null;
    target.mIvEye = null;
    target.mWaveView = null;
    target.mTvPhoneSelect = null;

    // Removing each listener drops the anonymous classes that refer to the activity, so the views
    // no longer keep it reachable.
    mobileEtView.setOnFocusChangeListener(null);
    mobileEtView = null;
    passwordEtView.setOnFocusChangeListener(null);
    passwordEtView = null;
    eyesView.setOnClickListener(null);
    eyesView = null;
    phoneSelectView.setOnClickListener(null);
    phoneSelectView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
  }
}
