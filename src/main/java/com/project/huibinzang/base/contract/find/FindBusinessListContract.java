/*
 * Sets out the business-list screen. Its View has a first-list call and a more-items call over the
 * same FindBusinessBean list type, plus a hook to hide the loading indicator.
 */
package com.project.huibinzang.base.contract.find;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.find.FindBusinessBean;

import java.util.List;

@SuppressWarnings("unused")
public interface FindBusinessListContract {

    interface View extends BaseView {

        //显示业务列表
        void showBusinessList(List<FindBusinessBean> data);

        //显示更多业务
        void showMoreBusiness(List<FindBusinessBean> data);

        //隐藏业务刷新
        void hideBusinessLoading();

    }

    /**
     * Only loadBusinessList takes arguments, a String value and an int user ID; refresh and
     * load-more take none.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载业务列表
        public abstract void loadBusinessList(String value, int userID);

        //刷新业务列表
        public abstract void refreshBusinessList();

        //展示更多业务
        public abstract void loadMoreBusiness();

    }

}
