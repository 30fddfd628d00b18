/*
 * Defines a list variant of the design-category contract on the same nested
 * ClassRoomCategoryDesignBean types: cases go to one View method and banners with a single
 * industry trend to another, all from one argument-free load.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;

import java.util.List;

/**
 * 课堂设计分类列表
 */
public interface ClassDesignCategoryListContract {
    interface View extends BaseView {
        void showCategoryCases(List<ClassRoomCategoryDesignBean.ClassicCaseListBean> items);
        void showCategoryBanners(List<ClassRoomCategoryDesignBean.DesignBannerListBean> items,
                                 ClassRoomCategoryDesignBean.IndustryTrendBean trend);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadDesignCategoryList();
    }
}
