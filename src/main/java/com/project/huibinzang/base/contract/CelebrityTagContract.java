/*
 * Defines a tag list contract on CelebrityBaseInfoBean: the View takes a full list or more items,
 * and both Presenter methods take no arguments, so paging state stays inside the implementation.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;

import java.util.List;

public interface CelebrityTagContract {
    interface View extends BaseView {
        void showTags(List<CelebrityBaseInfoBean> items);
        void showMoreTags(List<CelebrityBaseInfoBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshTags();
        public abstract void loadNextTags();
    }
}
