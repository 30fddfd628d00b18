/*
 * Defines the contract for a celebrity report screen whose View receives several lists (reports,
 * category menu, news, base info and related base info), a report count and an error message,
 * while the Presenter pages reports and submits one by reserve number.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportBean;
import com.project.huibinzang.model.bean.common.CategoryMenuBean;

import java.util.List;

public interface CelebrityReportContract {
    interface View extends BaseView {
        void showReports(List<CelebrityReportBean> items);
        void showMenu(List<CategoryMenuBean> items);
        void showNewsList(List<CelebrityNewsBean> items);
        /**
         * This method and showRelatedBaseInfo take the same bean type, so the method chosen is
         * what tells the View which list is meant.
         */
        void showBaseInfo(List<CelebrityBaseInfoBean> items);
        void showRelatedBaseInfo(List<CelebrityBaseInfoBean> items);
        void showReportCount(int count);
        void showReportError(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadMoreReports();
        public abstract void refreshReports();
        public abstract void submitReport(String reserveNumber);
    }
}
