/*
 * Defines the contract for the classroom optimize list of ClassOptimizeMoreBean items, with
 * argument-free refresh and load methods and View methods for a full list or more items.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassOptimizeMoreBean;

import java.util.List;

/**
 * 课堂优选列表
 */
public interface ClassOptimizeContract {
    interface View extends BaseView {
        void showOptimize(List<ClassOptimizeMoreBean> items);
        void showMoreOptimize(List<ClassOptimizeMoreBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshOptimize();
        public abstract void loadOptimize();
    }
}
