/*
 * Pairs a user detail view with its presenter through BasePresenter's type argument, with one
 * int-id load and one UserDetailBean display.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.HomePageMainBean;

/**
 * 主页用户详情
 */
public interface HomeUserContract {

    interface HomeUserView extends BaseView{
        void showUserDetail(HomePageMainBean.UserDetailBean bean);
    }

    abstract class HomeUserPresenter extends BasePresenter<HomeUserView> {
        public abstract void loadUserDetail(int id);
    }
}
