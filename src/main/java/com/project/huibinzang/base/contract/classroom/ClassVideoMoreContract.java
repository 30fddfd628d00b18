/*
 * Defines the contract for a further classroom video list: loadVideos takes a category id and a
 * last index, refresh and load-more take none, and the View receives lists, more items and a
 * loading flag with the last index.
 */
package com.project.huibinzang.base.contract.classroom;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;

import java.util.List;

/**
 * 课堂更多视频
 */
public interface ClassVideoMoreContract {
    interface View extends BaseView {
        void showVideoList(List<ClassRoomVideoMoreBean.ResultData> items);
        void showMoreVideos(List<ClassRoomVideoMoreBean.ResultData> items);
        void showVideoState(boolean loading, int lastIndex);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadVideos(String categoryId, int lastIndex);
        public abstract void refreshVideos();
        public abstract void loadMoreVideos();
    }
}
