/*
 * Declares what the registration screen and its presenter exchange: a captchaId delivered to
 * onCaptchaSent is passed back to register beside the typed captcha, and the outcome reaches the
 * view as a message string.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

/**
 * 注册
 */
public interface RegisterContract {

    interface RegisterView extends BaseView{
        void onCaptchaSent(String captchaId);
        void onRegisterResult(String msg);
    }

    abstract class RegisterPresenter extends BasePresenter<RegisterView> {
        public abstract void register(String captcha, String captchaId, String mobile, String password);
        public abstract void requestCaptcha(String mobile);
        public abstract void requestFastCaptcha(String mobile);
    }
}
