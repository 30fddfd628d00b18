/*
 * Defines the design-category contract: one argument-free load in the Presenter, and a View that
 * takes classic cases separately from banners, the banners arriving together with one industry
 * trend item.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;

import java.util.List;

/**
 * 课堂设计分类
 */
public interface ClassDesignCategoryContract {
    interface View extends BaseView {
        void showClassicCases(List<ClassRoomCategoryDesignBean.ClassicCaseListBean> items);
        void showDesignBanners(List<ClassRoomCategoryDesignBean.DesignBannerListBean> items,
                               ClassRoomCategoryDesignBean.IndustryTrendBean trend);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadDesignCategory();
    }
}
