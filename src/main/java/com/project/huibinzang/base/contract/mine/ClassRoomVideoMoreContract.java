/*
 * Covers the class-room video list screen. Its View receives first and further pages of
 * ClassRoomVideoMoreBean.ResultData, a boolean state for one row and an error text.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;

import java.util.List;

@SuppressWarnings("all")
public interface ClassRoomVideoMoreContract {

    /**
     * showClassRoomState pairs its boolean with an int row position.
     */
    interface View extends BaseView {

        //显示课堂状态
        void showClassRoomState(boolean willOrWas, int position);

        //显示下拉课堂视频
        void showMoreClassRoomVideos(List<ClassRoomVideoMoreBean.ResultData> data);

        //显示课堂视频
        void showClassRoomVideos(List<ClassRoomVideoMoreBean.ResultData> data);

        //显示课堂视频错误
        void showClassRoomError(String error);

    }

    /**
     * Loads are keyed by an int room number, and the typed load adds a String type in front of it.
     * Search instead takes a String key and type and no room number.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载课堂视频
        public abstract void loadClassRoomVideos(int roomNumber);

        //按类型加载课堂视频
        public abstract void loadClassRoomVideosByType(String type, int roomNumber);

        //搜索课堂视频
        public abstract void searchClassRoomVideos(String key, String type);

        //下拉加载课堂视频
        public abstract void loadMoreClassRoomVideos(int roomNumber);

    }

}
