/*
 * Runs the first registration step: mobile number, captcha and password, plus links to the policy
 * pages and a region picker. Pressing get-code reads the number, prepares a countdown and shows or
 * hides a privacy dialog; agreeing asks the presenter for a captcha, and its onCaptchaSent reply
 * stores the token and starts the countdown. Pressing register checks the fields, adds the region
 * code in front of non-+86 numbers, sends captcha, token, number and password to the presenter,
 * and shows a progress dialog that hideLoading dismisses. onRegisterResult then opens step two or
 * shows a failure toast, and a new region chosen in RegisterSelectRegionActivity resets the
 * captcha and token.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.project.huibinzang.R;
import com.project.huibinzang.presenter.RegisterPresenter;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.RegisterContract;
import com.project.huibinzang.util.AuthCodeCountDown;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.InputCheck;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.PrivacyPolicyDialog;
import com.project.huibinzang.widget.WaveAnimator;
import com.project.huibinzang.widget.WaveView;

public class RegisterStepOneActivity extends BaseActivity<RegisterContract.RegisterPresenter> implements RegisterContract.RegisterView {
    @BindView(R.id.view_username)
    View mLineUsername;
    @BindView(R.id.view_passsword)
    View mLinePassword;
    @BindView(R.id.view_capatch)
    View mLineCapatch;
    @BindView(R.id.wave)
    WaveView mWaveView;
    @BindView(R.id.tv_phone_select)
    TextView mTvPhoneSelect;
    @BindView(R.id.et_mobile)
    EditText mMobileEt;
    @BindView(R.id.et_capatch)
    EditText mCapatchEt;
    @BindView(R.id.et_pwd)
    EditText mPwdEt;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;

    private int lineActiveColor;
    private int lineInactiveColor;
    /**
     * token comes from onCaptchaSent and is null until then or after the region changes. phone is
     * read again from the input on each press, so a region prefix added earlier is never doubled.
     */
    private String phone, token, password, captcha;
    private WaveAnimator waveHelper;
    private AuthCodeCountDown countDownTimer;
    /**
     * Created in initViews; each get-code press shows or hides it and sets its agree listener.
     */
    PrivacyPolicyDialog inputPopup;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_one;
    }

    @Override
    protected String getPageName() {
        return "注册";
    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterPresenter();
    }

    @Override
    protected void initViews() {
        // These are the underline colours used by onFocusChange; the mobile line starts out
        // active.
        lineActiveColor = getResources().getColor(R.color.btn_start);
        lineInactiveColor = getResources().getColor(R.color.colorLine);

        mLineUsername.setBackgroundColor(lineActiveColor);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");

        inputPopup = new PrivacyPolicyDialog(mContext);

        // The wave animation starts with the screen, and onDestroy recycles the wave view's
        // bitmap.
        waveHelper = new WaveAnimator(mWaveView);
        waveHelper.start();
    }

    @Override
    public void onCaptchaSent(String t) {
        // The token is kept for register, and the countdown started here is the one built by the
        // last get-code press.
        token = t;

        countDownTimer.start();
    }

    @Override
    public void onRegisterResult(String errorCode) {
        // Any code other than "0" opens step two with isFromLogin set to true; "0" shows the
        // failure toast.
        if (!"0".equals(errorCode)) {
            Intent intent = new Intent(this, RegisterStepTwoActivity.class);
            intent.putExtra("isFromLogin", true);
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.btn_get_code, R.id.btn_register, R.id.tv_privacy_protocol, R.id.tv_user_protocol, R.id.tv_phone_select})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // An empty number stops here with a toast. Only an enabled button reads the number
                // again and replaces the countdown, cancelling the old one; the dialog is toggled
                // in either case.
                if (v.isEnabled()) {
                    phone = mMobileEt.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The countdown is built with 60000 and the get-code button but is started
                    // only in onCaptchaSent.
                    countDownTimer = new AuthCodeCountDown(60000, mGetCodeBtn, mContext, null);

                }
                // A tap while the dialog is showing just closes it, without setting a new
                // listener.
                if (inputPopup.isPopupShowing() && inputPopup != null) {
                    inputPopup.dismissPopup();
                    break;
                } else {
                    CommonUtils.hintKeyBoard(mContext);
                    inputPopup.showPopup();
                }
                // The listener is set again each time the dialog opens, and it uses the number
                // stored above when agree is tapped.
                inputPopup.setListener(new PrivacyPolicyDialog.OnAgreeListener() {
                    @Override
                    public void onAgree() {
                        // The region label minus '+' is prepended: "+852" with 91234567 gives
                        // "85291234567". Other regions use requestFastCaptcha and +86 uses
                        // requestCaptcha.
                        if (!"+86".equals(mTvPhoneSelect.getText().toString())) {
                            phone = mTvPhoneSelect.getText().toString().substring(1) + phone;
                            presenter.requestFastCaptcha(phone);
                        } else {
                            presenter.requestCaptcha(phone);
                        }

                        inputPopup.dismissPopup();
                    }
                });
                break;
            case R.id.btn_register:
                // The checks run in order, and the first empty or rejected field stops with its
                // own toast, so nothing is sent.
                phone = mMobileEt.getText().toString();
                captcha = mCapatchEt.getText().toString();
                password = mPwdEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // InputCheck.isPasswd makes the decision; the toast asks for 6 to 16 characters.
                if (!InputCheck.isPasswd(password)) {
                    Toast.makeText(this, "请输入6到16位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phoneSelected = mTvPhoneSelect.getText().toString();
                // This is the same prefixing as in the dialog: "+853" with 61234567 gives
                // "85361234567", and +86 numbers are sent as typed.
                if (!"+86".equals(phoneSelected)) {
                    phone = phoneSelected.substring(1) + phone;
                }
                // token can still be null here if no captcha has been requested since the last
                // region change.
                presenter.register(captcha, token, phone, password);

                // The dialog stays up until hideLoading is called.
                progressDialog.show();
                break;
            case R.id.tv_privacy_protocol:
                Intent privacyProtocol = new Intent(this, SimpleWebViewActivity.class);
                privacyProtocol.putExtra("string_title", "隐私协议");
                privacyProtocol.putExtra("string_url", "http://h.app.example/#/praviteProtocol");
                startActivity(privacyProtocol);
                break;
            case R.id.tv_user_protocol:
                Intent userProtocol = new Intent(this, SimpleWebViewActivity.class);
                userProtocol.putExtra("string_title", "用户协议");
                // The user agreement address is read from shared preferences under the key
                // "userProtocol".
                userProtocol.putExtra("string_url", SharedPreUtils.getInstance().getValue("userProtocol", ""));
                startActivity(userProtocol);
                break;
            case R.id.tv_phone_select:
                Intent toSelect = new Intent(this,RegisterSelectRegionActivity.class);
                // Request code 0 is the code onActivityResult checks for the region reply.
                startActivityForResult(toSelect,0);
                break;
        }
    }

    @OnFocusChange({R.id.et_mobile, R.id.et_capatch, R.id.et_pwd})
    void onFocusChange(View v, boolean hasFocus) {
        // Each field's underline takes the active colour while the field has focus and the
        // inactive colour otherwise.
        switch (v.getId()) {
            case R.id.et_mobile:
                if (hasFocus)
                    mLineUsername.setBackgroundColor(lineActiveColor);
                else
                    mLineUsername.setBackgroundColor(lineInactiveColor);
                break;
            case R.id.et_capatch:
                if (hasFocus)
                    mLineCapatch.setBackgroundColor(lineActiveColor);
                else
                    mLineCapatch.setBackgroundColor(lineInactiveColor);
                break;
            case R.id.et_pwd:
                if (hasFocus)
                    mLinePassword.setBackgroundColor(lineActiveColor);
                else
                    mLinePassword.setBackgroundColor(lineInactiveColor);
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // This also closes the progress dialog opened by register.
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 0){
            // The chosen code becomes the label, so "852" shows as "+852"; both the captcha and
            // register paths compare this label against "+86".
            mTvPhoneSelect.setText("+"+ data.getStringExtra("countryCode"));
            //当手机号修改之后，验证码清空，token清空
            mCapatchEt.setText("");
            token = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Recycling frees the wave bitmap, and any exception is ignored so teardown continues.
        try {
            if (mWaveView.waveBitmap != null) {
                mWaveView.waveBitmap.recycle();
                mWaveView.waveBitmap = null;
            }
        } catch (Exception e) {
        }
    }
}
