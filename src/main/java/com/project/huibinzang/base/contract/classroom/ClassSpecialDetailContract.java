/*
 * Defines a classroom special-topic detail contract: the Presenter loads by a String category id,
 * and the View takes the report list plus a state pair of category id and position, both given as
 * Strings.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomSpecialDetailBean;

import java.util.List;

/**
 * 课堂专题详情
 */
public interface ClassSpecialDetailContract {
    interface View extends BaseView {
        void showSpecialReports(List<ClassRoomSpecialDetailBean.ReportListBean> items);
        void showSpecialState(String categoryId, String position);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadSpecialDetail(String categoryID);
    }
}
