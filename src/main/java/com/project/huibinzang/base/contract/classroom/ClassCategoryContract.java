/*
 * Defines a single-load category contract: loadCategories takes no arguments and the View has one
 * method for the whole ClassRoomCategoryBean.ResultDataBean list, with no method for more items.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryBean;

import java.util.List;

public interface ClassCategoryContract {
    interface View extends BaseView {
        void showCategories(List<ClassRoomCategoryBean.ResultDataBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadCategories();
    }
}
