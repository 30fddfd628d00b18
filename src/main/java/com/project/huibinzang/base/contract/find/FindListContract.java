/*
 * Gives the find-list screen a first-page callback and a more-items callback over List<FindBean>,
 * plus a callback for the state of one row.
 */
package com.project.huibinzang.base.contract.find;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.find.FindBean;

import java.util.List;

@SuppressWarnings("unused")
public interface FindListContract {

    /**
     * showFindState carries its boolean together with the row's int position.
     */
    interface View extends BaseView {
        //显示发现列表
        void showFindList(List<FindBean> data);

        //显示下拉加载列表
        void showMoreFind(List<FindBean> data);

        //显示发现状态
        void showFindState(boolean likeOrUnlike, int position);

    }

    /**
     * Every load takes the int user ID; the typed variant adds a String type in front of it.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载发现列表
        public abstract void loadFindList(int userID);

        //根据类型加载发现
        public abstract void loadFindListByType(String type, int userID);

        //加载下拉发现
        public abstract void loadMoreFind(int userID);

    }

}
