/*
 * Pairs a report list view with its presenter through BasePresenter's type argument. Reports load
 * by an int id, with a load-more twin of the same signature, and the view has show and append
 * callbacks for BigShotReportListBean items nested in HomePageArticleBean.
 */
package com.project.huibinzang.base.contract2;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.HomePageArticleBean;

import java.util.List;

/**
 * 大咖爆料列表
 */
public interface HomeArticleContract {

    interface HomeArticleView extends BaseView{
        void showReports(List<HomePageArticleBean.ReportResultBean.BigShotReportListBean> list);
        /**
         * position is handed back with the flag so the view can update the row that was praised.
         */
        void onPraiseResult(boolean praised, int position);
        void appendReports(List<HomePageArticleBean.ReportResultBean.BigShotReportListBean> list);
    }

    abstract class HomeArticlePresenter extends BasePresenter<HomeArticleView> {
        public abstract void loadReports(int id);
        public abstract void loadMoreReports(int id);
        /**
         * The report id is a String here, although loadReports takes an int id; position is handed
         * back unchanged in onPraiseResult.
         */
        public abstract void praiseReport(String bigShotReportId, int position);
    }
}
