/*
 * Defines a second sub-category contract on the same item type as ClassCategoryChildContract, but
 * here both Presenter methods take the position as a String and take no category.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;

import java.util.List;

/**
 * 课堂子分类
 */
public interface ClassCategoryChildPageContract {
    interface View extends BaseView {
        void showChildCategories(List<ClassRoomCategoryChildBean.ResultDataBean> items);
        void showMoreChildCategories(List<ClassRoomCategoryChildBean.ResultDataBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectChildCategory(String position);
        public abstract void loadChildCategory(String position);
    }
}
