package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

/**
 * 登录
 */
public interface LoginContract {

    interface LoginView extends BaseView{
        void onLoginSuccess();
    }

    abstract class LoginPresenter extends BasePresenter<LoginView> {
        /**
         * Success reaches the view through onLoginSuccess, which carries no data.
         */
        public abstract void login(String mobile, String password);
    }
}
