/*
 * Defines the reports screen. The Presenter loads reasons, submits a report and pages the list.
 * The View takes MineReportBean.ResultDataBean lists, a boolean result with an int type, and an
 * error text.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineReportBean;

import java.util.List;

@SuppressWarnings("all")
public interface MineReportContract {

    interface View extends BaseView {

        //显示投诉列表
        void showMineReports(List<MineReportBean.ResultDataBean> data);

        //显示下拉投诉列表
        void showMoreMineReports(List<MineReportBean.ResultDataBean> data);

        //显示投诉结果
        void showReportResult(boolean isResult, int type);

        //显示投诉错误
        void showReportError(String error);

    }

    /**
     * reportUser takes a String id, while reportByReason takes the content and an int tool code
     * with no target ID.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载投诉原因
        public abstract void reportUser(String id);

        //发起投诉理由
        public abstract void reportByReason(String content, int toolCode);

        //加载投诉列表
        public abstract void loadMineReports();

        //刷新投诉列表
        public abstract void refreshMineReports();

    }

}
