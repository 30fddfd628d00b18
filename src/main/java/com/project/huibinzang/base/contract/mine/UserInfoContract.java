package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.UserInfoBean;

@SuppressWarnings("all")
public interface UserInfoContract {

    /**
     * showUserInfoResult gets checkUpdate's outcome: true when this version is the newest, else
     * false with the newer build's URL.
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

        //检查新版本
        public abstract void checkUpdate();

    }

}
