/*
 * Defines a tab contract for celebrity reports in which every tab is addressed by list position.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportTabBean;

import java.util.List;

public interface CelebrityReportTabContract {
    interface View extends BaseView {
        void showTabs(List<CelebrityReportTabBean> items);
        void showMoreTabs(List<CelebrityReportTabBean> items);
        void showTabState(int position, boolean loading);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectTab(int position);
        /**
         * The state is passed as an int here, while showTabState reports only a boolean loading
         * flag.
         */
        public abstract void changeTabState(int position, int state);
        public abstract void loadTabContent(int position);
    }
}
