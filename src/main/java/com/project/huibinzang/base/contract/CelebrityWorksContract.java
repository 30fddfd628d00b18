/*
 * Defines a works list contract on CelebrityBaseInfoBean: the View takes a full list or more
 * items, and both Presenter methods take no arguments, so paging state stays inside the
 * implementation.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;

import java.util.List;

public interface CelebrityWorksContract {
    interface View extends BaseView {
        void showWorks(List<CelebrityBaseInfoBean> items);
        void showMoreWorks(List<CelebrityBaseInfoBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshWorks();
        public abstract void loadNextWorks();
    }
}
