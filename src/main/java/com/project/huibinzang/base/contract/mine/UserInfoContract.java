package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.UserInfoBean;

@SuppressWarnings("all")
public interface UserInfoContract {

    /**
     * The boolean in showUserInfoResult says which of two fields the result string belongs to.
     */
    interface View extends BaseView {

        //显示用户信息
        void showUserInfo(UserInfoBean userInfo);

        //显示用户信息结果
        void showUserInfoResult(boolean yearOrLocation, String result);

    }

    /**
     * updateUserInfo takes no arguments, so the values to send must already be held by the
     * presenter.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载用户信息
        public abstract void loadUserInfo();

        //更新用户信息
        public abstract void updateUserInfo();

        //注销用户
        public abstract void logoutUser();

    }

}
