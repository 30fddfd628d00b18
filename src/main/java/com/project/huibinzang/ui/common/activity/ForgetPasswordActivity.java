/*
 * Resets an account password with a code requested for a phone number. The get-code button checks
 * the number, starts a 60-second countdown on that button and asks the presenter for a code; the
 * presenter hands back a verify token through onCaptchaSent. The verify button checks all four
 * fields and sends number, code, token and both passwords to the presenter, showing a progress
 * dialog that hideLoading dismisses. A region picker opened with request code 0 sets the country
 * prefix, which decides how the number is built and which code request is used.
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

import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.ForgetPasswordContract;
import com.project.huibinzang.presenter.ForgetPasswordPresenter;
import com.project.huibinzang.util.AuthCodeCountDown;
import com.project.huibinzang.util.InputCheck;
import com.project.huibinzang.widget.TopBar;

/**
 * 修改密码
 */

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordContract.ForgetPasswordPresenter> implements ForgetPasswordContract.ForgetPasswordView {

    @BindView(R.id.title_bar)
    TopBar mTitleBar;
    @BindView(R.id.et_mobile)
    EditText mMobileEt;
    @BindView(R.id.et_captcha)
    EditText mCaptchaEt;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd2)
    EditText mEtpwd2;
    @BindView(R.id.btn_get_code)
    Button mGetCodeBtn;
    @BindView(R.id.tv_phone_select)
    TextView mTvPhoneSelect;


    /**
     * Running countdown on the get-code button; it is cancelled before a new one starts and again
     * in onDestroy.
     */
    private AuthCodeCountDown countDown;
    private ProgressDialog progressDialog;

    private String mobile;
    private String captcha;
    private String password;
    private String confirmPassword;
    /**
     * Token from the last code request; onActivityResult clears it when the region changes, so a
     * token from a request under the old region is not sent.
     */
    private String verifyToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected String getPageName() {
        return "我-设置-修改密码";
    }

    @Override
    protected void initPresenter() {
        presenter = new ForgetPasswordPresenter();
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("发布中...");
        //从设置进入时标题为修改密码
        boolean isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        if (isFromSetting){
            mTitleBar.setTitle("修改密码");
        }
    }

    @Override
    public void onCaptchaSent(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    @Override
    public void onResetResult(boolean result) {
        // A false result leaves the screen open and shows no message from this method.
        if (result) {
            Toast.makeText(activity, "修改密码成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @OnClick({R.id.btn_get_code, R.id.tv_phone_select, R.id.btn_verify})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // Returns while the button is still disabled by an earlier request.
                if (!v.isEnabled()) {
                    return;
                }
                mobile = mMobileEt.getText().toString();

                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(activity, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!InputCheck.isMobileNO(mobile)) {
                    Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cancels any earlier countdown so two timers never drive the same button.
                if (countDown != null) {
                    countDown.cancel();
                }

                countDown = new AuthCodeCountDown(60 * 1000L, mGetCodeBtn, this, null);
                countDown.start();
                v.setEnabled(false);

                // For any region other than +86 the plus sign is dropped and the digits are put in
                // front of the number, and requestFastCaptcha is used: a label of +1 and a number
                // 5551234 become 15551234.
                String selectPhone = mTvPhoneSelect.getText().toString();
                if (!"+86".equals(selectPhone)) {
                    mobile = selectPhone.substring(1) + mobile;
                    presenter.requestFastCaptcha(mobile);
                } else {
                    presenter.requestCaptcha(mobile);
                }
                break;

            case R.id.btn_verify:
                mobile = mMobileEt.getText().toString();
                captcha = mCaptchaEt.getText().toString();
                password = mEtPwd.getText().toString();
                confirmPassword = mEtpwd2.getText().toString();

                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(activity, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The rule itself lives in InputCheck.isPasswd; the prompt names 6 to 16
                // characters. The break ends onClick here just as the other checks' return does.
                if (!InputCheck.isPasswd(password)) {
                    Toast.makeText(this, "请输入6到16位密码", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(activity, "请再次输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!password.equals(confirmPassword)) {
                    Toast.makeText(activity, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The prefix is built the same way as for the code request, so the number sent
                // here matches the one the code was requested for.
                String selectCode = mTvPhoneSelect.getText().toString();
                if (!"+86".equals(selectCode)) {
                    mobile = selectCode.substring(1) + mobile;
                }

                presenter.resetPassword(mobile, captcha, verifyToken, password, confirmPassword);
                // The dialog is shown after the request is made; hideLoading dismisses it.
                progressDialog.show();
                break;

            case R.id.tv_phone_select:
                startActivityForResult(new Intent(this, RegisterSelectRegionActivity.class), 0);
                break;
        }

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating the button after the screen is
        // destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the region picker; the plus sign is added here, and substring(1) in
        // onClick strips it again when the number is built.
        if (resultCode == RESULT_OK && requestCode == 0) {
            mTvPhoneSelect.setText("+" + data.getStringExtra("countryCode"));
            // The old code and token belong to the previous region, so both are cleared and a new
            // code must be requested.
            mCaptchaEt.setText("");
            verifyToken = null;
        }
    }
}
