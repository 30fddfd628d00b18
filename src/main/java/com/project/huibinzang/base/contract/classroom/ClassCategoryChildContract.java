/*
 * Defines a classroom sub-category contract over ClassRoomCategoryChildBean.ResultDataBean lists,
 * with the View taking a full list or more items and the Presenter selecting or paging a child by
 * int position and int category.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;

import java.util.List;

/**
 * 课堂子分类
 */
public interface ClassCategoryChildContract {
    interface View extends BaseView {
        void showChildren(List<ClassRoomCategoryChildBean.ResultDataBean> items);
        void showMoreChildren(List<ClassRoomCategoryChildBean.ResultDataBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectChild(int position, int category);
        public abstract void loadChildPage(int position, int category);
    }
}
