package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;

/**
 * 我要爆料
 */
public interface ReportContract {

    interface ReportView extends BaseView{
        void onReportSuccess();
    }

    abstract class ReportPresenter extends BasePresenter<ReportView> {
        /**
         * Success reaches the view through onReportSuccess, which carries no data.
         */
        public abstract void submitReport(String title, String content);
    }
}
