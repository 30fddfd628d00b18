/*
 * Defines the contract for newest classroom reports: refreshNewest and loadNewest take no
 * arguments, and the View has separate methods for a full list, more items and an error message.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassNewestReportBean;

import java.util.List;

/**
 * 课堂最新报道
 */
public interface ClassNewestContract {
    interface View extends BaseView {
        void showNewest(List<ClassNewestReportBean> items);
        void showNewestError(String message);
        void showMoreNewest(List<ClassNewestReportBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshNewest();
        public abstract void loadNewest();
    }
}
