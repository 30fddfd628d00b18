/*
 * Defines a design-trend contract over ClassRoomDesignTrendBean.ClassicCaseListBean items: the
 * View takes a full list or more items, and the Presenter selects or loads a trend by int
 * position.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;

import java.util.List;

/**
 * 设计趋势
 */
public interface ClassDesignTrendContract {
    interface View extends BaseView {
        void showTrendCases(List<ClassRoomDesignTrendBean.ClassicCaseListBean> items);
        void showMoreTrendCases(List<ClassRoomDesignTrendBean.ClassicCaseListBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectTrend(int position);
        public abstract void loadTrend(int position);
    }
}
