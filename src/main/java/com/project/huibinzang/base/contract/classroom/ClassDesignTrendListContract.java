/*
 * Defines a design-trend list contract on the same ClassicCaseListBean items as
 * ClassDesignTrendContract: the View takes a full list or more items, and the Presenter selects or
 * loads by int position.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;

import java.util.List;

/**
 * 设计趋势列表
 */
public interface ClassDesignTrendListContract {
    interface View extends BaseView {
        void showTrendList(List<ClassRoomDesignTrendBean.ClassicCaseListBean> items);
        void showMoreTrendList(List<ClassRoomDesignTrendBean.ClassicCaseListBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectTrendList(int position);
        public abstract void loadTrendList(int position);
    }
}
