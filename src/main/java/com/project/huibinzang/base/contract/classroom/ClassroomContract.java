/*
 * Defines the main classroom contract. The View takes classroom items and banners, each with a
 * full-list and a more-items method, single lists of celebrities, reports, videos and a category
 * menu, and a state of category id and loading flag. The Presenter refreshes, loads more, or loads
 * a given category id.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.model.bean.classroom.ClassBannerBean;
import com.project.huibinzang.model.bean.classroom.ClassReportBean;
import com.project.huibinzang.model.bean.classroom.ClassVideoBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassroomBean;
import com.project.huibinzang.model.bean.common.CategoryMenuBean;

import java.util.List;

/**
 * 课堂合约
 */
public interface ClassroomContract {
    interface View extends BaseView {
        void showClassroom(List<ClassroomBean> items);
        void showMoreClassroom(List<ClassroomBean> items);
        void showBanners(List<ClassBannerBean> items);
        void showMoreBanners(List<ClassBannerBean> items);

        /**
         * Takes the same String category id form that loadClassroom accepts.
         */
        void showClassroomState(String categoryId, boolean loading);
        void showCelebrities(List<CelebrityBaseInfoBean> items);
        void showReports(List<ClassReportBean> items);
        void showVideos(List<ClassVideoBaseBean> items);
        void showCategoryMenu(List<CategoryMenuBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshClassroom();
        public abstract void loadMoreClassroom();
        public abstract void loadClassroom(String categoryId);
    }
}
