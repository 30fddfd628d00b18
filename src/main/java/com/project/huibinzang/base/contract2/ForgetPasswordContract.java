/*
 * Declares what the password-reset screen and its presenter exchange: the presenter asks for a
 * captcha by mobile number, the view receives the captchaId through onCaptchaSent, and
 * resetPassword takes that id back with the typed captcha. The result reaches the view only as a
 * boolean.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

/**
 * 找回密码
 */
public interface ForgetPasswordContract {

    interface ForgetPasswordView extends BaseView{
        void onResetResult(boolean success);
        void onCaptchaSent(String captchaId);
    }

    abstract class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
        public abstract void requestFastCaptcha(String mobile);
        /**
         * All five are Strings, so a swapped argument still compiles.
         */
        public abstract void resetPassword(String mobile, String captcha, String captchaId, String password, String confirmPassword);
        public abstract void requestCaptcha(String mobile);
    }
}
