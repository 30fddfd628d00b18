/*
 * Drives the sign-in screen: it collects a mobile number and password, checks them, and hands them
 * to the presenter, which reports back through onLoginSuccess, showLoading and hideLoading. When
 * saved preferences flag auto-login, initViews submits the stored credentials at once and sets
 * autoLogin so that the success toast differs. A manual login runs only after the user agrees in
 * the policy dialog, whose listener captures the assembled number and password. The region picker
 * returns a country code through onActivityResult; that code replaces the prefix text, which the
 * login step later prepends to the number.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.project.huibinzang.R;
import com.project.huibinzang.presenter.LoginPresenter;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.LoginContract;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.InputCheck;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.PasswordWatcher;
import com.project.huibinzang.widget.PrivacyPolicyDialog;
import com.project.huibinzang.widget.WaveAnimator;
import com.project.huibinzang.widget.WaveView;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity<LoginContract.LoginPresenter> implements
        LoginContract.LoginView {

    @BindView(R.id.et_mobile)
    EditText mMobileEt;
    @BindView(R.id.et_pwd)
    EditText mPwdEt;
    @BindView(R.id.view_username)
    View mLineUsername;
    @BindView(R.id.view_passsword)
    View mLinePassword;
    @BindView(R.id.iv_eyes)
    ImageView mIvEye;
    @BindView(R.id.wave)
    WaveView mWaveView;
    @BindView(R.id.tv_phone_select)
    TextView mTvPhoneSelect;

    /**
     * Shown and hidden only through the presenter callbacks showLoading and hideLoading.
     */
    private ProgressDialog progressDialog;
    private WaveAnimator waveAnimator;
    private int activeLineColor;
    private int inactiveLineColor;

    /**
     * Tracks the eye toggle; it starts true, so the first tap on the eye reveals the password.
     */
    private boolean passwordHidden = true;
    /**
     * True after a stored-credential attempt and reset when the user agrees to a manual login;
     * onLoginSuccess reads it to choose which toast to show.
     */
    private boolean autoLogin = false;

    /**
     * Policy dialog that gates every manual login; its agree listener is what finally calls
     * presenter.login.
     */
    PrivacyPolicyDialog loadingDialog;

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // Created before any presenter.login call below, because showLoading and hideLoading use
        // this dialog without a null check.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        loadingDialog = new PrivacyPolicyDialog(context);
        waveAnimator = new WaveAnimator(mWaveView);
        waveAnimator.start();
        // Missing preference keys fall back to false and to empty strings, so auto-login runs only
        // when the flag was explicitly stored as true.
        if (SharedPreUtils.getInstance().getValue("isAutoLogin", false)) {
            presenter.login(SharedPreUtils.getInstance().getValue("login_mobile", ""),
                    SharedPreUtils.getInstance().getValue("login_pwd", ""));
            autoLogin = true;
        }
        activeLineColor = getResources().getColor(R.color.btn_start);
        inactiveLineColor = getResources().getColor(R.color.colorLine);
        // Only the username underline is colored at start; the password underline keeps its layout
        // color until its field gains focus.
        mLineUsername.setBackgroundColor(activeLineColor);
        // The eye icon is visible only while the password field holds text, as reported by the
        // watcher's empty and non-empty callbacks.
        mPwdEt.addTextChangedListener(new PasswordWatcher(mPwdEt) {
            @Override
            public void onTextNotEmpty() {
                mIvEye.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextEmpty() {
                mIvEye.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "登录";
    }

    @OnFocusChange({R.id.et_mobile, R.id.et_pwd})
    void onFocusChange(View v, boolean hasFocus) {
        // Each field colors only its own underline, active on gaining focus and inactive on losing
        // it.
        switch (v.getId()){
            case R.id.et_mobile:
                if (hasFocus) {
                    mLineUsername.setBackgroundColor(activeLineColor);
                } else {
                    mLineUsername.setBackgroundColor(inactiveLineColor);
                }
                break;
            case R.id.et_pwd:
                if (hasFocus) {
                    mLinePassword.setBackgroundColor(activeLineColor);
                } else {
                    mLinePassword.setBackgroundColor(inactiveLineColor);
                }
                break;
        }
    }

    @OnClick({R.id.btn_login, R.id.iv_eyes, R.id.tv_register, R.id.tv_forget, R.id.iv_wechat,
            R.id.iv_qq, R.id.iv_weibo, R.id.tv_user_protocol, R.id.tv_privacy_protocol, R.id.tv_phone_select})
    void onCick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String mobile = mMobileEt.getText().toString();
                final String password = mPwdEt.getText().toString();
                // Checks run in order (empty mobile, empty password, then the InputCheck.isPasswd
                // format); the first failure shows its toast and stops the login.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!InputCheck.isPasswd(password)) {
                    Toast.makeText(this, "请输入6到16位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For a prefix other than "+86", the digits after "+" are prepended, e.g. "+852"
                // and "12345678" become "85212345678"; with "+86" the number is sent as typed.
                String areaCode = mTvPhoneSelect.getText().toString();
                if (!"+86".equals(areaCode)) {
                    mobile = areaCode.substring(1) + mobile;
                }
                // A tap while the dialog is already open closes it and returns without logging in.
                if(loadingDialog.isShowing()&&loadingDialog!=null){
                    loadingDialog.dismiss();
                    return;
                }
                CommonUtils.hintKeyBoard(context);
                loadingDialog.show();
                // Final copy for the listener below, since mobile was reassigned and cannot be
                // captured directly.
                final String phone = mobile;
                // Log in only after the user has agreed in the dialog
                loadingDialog.setListener(new PrivacyPolicyDialog.OnAgreeListener() {
                    @Override
                    public void onAgree() {
                        loadingDialog.dismiss();
                        presenter.login(phone, password);
                        // Marks this as a manual attempt so the success toast does not claim
                        // auto-login.
                        autoLogin = false;
                    }
                });
                break;
            case R.id.iv_eyes:
                if (passwordHidden) {
                    mPwdEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mIvEye.setImageResource(R.mipmap.icon_eye_open);
                    // Setting the input type can move the cursor, so it is put back at the end of
                    // the text.
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    passwordHidden = false;
                } else {
                    // The password variation has to be combined with the text class for the field
                    // to mask its input again.
                    mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mIvEye.setImageResource(R.mipmap.icon_eye_close);
                    mPwdEt.setSelection(mPwdEt.getText().length());
                    passwordHidden = true;
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterStepOneActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_user_protocol:
                Intent it = new Intent(this, SimpleWebViewActivity.class);
                it.putExtra("string_title", "用户协议");
                // Agreement address comes from preferences and is empty when none was stored.
                it.putExtra("string_url", SharedPreUtils.getInstance().getValue("userProtocol", ""));
                startActivity(it);
                break;
            case R.id.tv_privacy_protocol:
                Intent intent = new Intent(this, SimpleWebViewActivity.class);
                intent.putExtra("string_title", "隐私协议");
                intent.putExtra("string_url", "http://h.app.example/#/praviteProtocol");
                startActivity(intent);
                break;
            case R.id.tv_phone_select:
                // Request code 0 is the case that onActivityResult handles to update the prefix.
                startActivityForResult(new Intent(this, RegisterSelectRegionActivity.class), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter after a successful login; finish removes this screen so Back from
     * MainActivity does not return to it.
     */
    @Override
    public void onLoginSuccess() {
        if (autoLogin) {
            Toast.makeText(context, "自动登录成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK pick rewrites the prefix, e.g. countryCode "852" becomes
                    // "+852"; a cancelled pick keeps the previous one.
                    mTvPhoneSelect.setText("+" + data.getStringExtra("countryCode"));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the wave bitmap's memory and clears the reference; any exception is ignored so
        // destruction still completes.
        try {
            if (mWaveView.waveBitmap != null) {
                mWaveView.waveBitmap.recycle();
                mWaveView.waveBitmap = null;
            }
        } catch (Exception e) {}
    }
}
