/*
 * Defines a related-celebrity list contract on CelebrityBaseInfoBean: the View takes a full list
 * or more items, and neither Presenter method takes arguments, so paging state belongs to the
 * implementation.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;

import java.util.List;

public interface CelebrityRelatedContract {
    interface View extends BaseView {
        void showRelated(List<CelebrityBaseInfoBean> items);
        void showMoreRelated(List<CelebrityBaseInfoBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshRelated();
        public abstract void loadNextRelated();
    }
}
