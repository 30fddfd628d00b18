/*
 * Covers the user's topic list screen. It has first and more callbacks over MineTopicBean, a
 * boolean state for one row by position, and a deletion callback that takes an int pager.
 */
package com.project.huibinzang.base.contract.mine;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.mine.MineTopicBean;

import java.util.List;

@SuppressWarnings("all")
public interface MineTopicContract {

    interface View extends BaseView {

        //显示删除话题
        void showTopicDeleted(int pager);

        //显示话题列表
        void showMineTopics(List<MineTopicBean> data);

        //显示话题发布状态
        void showTopicState(boolean topicOrDraft, int position);

        //显示话题下拉
        void showMoreMineTopics(List<MineTopicBean> data);

    }

    /**
     * Load and load-more take a String value and an int user ID, while refresh and delete take
     * none, so deleteMineTopic names no topic in its call.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新话题列表
        public abstract void loadMineTopics(String value, int userID);

        //刷新话题列表
        public abstract void refreshMineTopics();

        //加载话题列表
        public abstract void loadMoreMineTopics(String value, int userID);

        //删除话题
        public abstract void deleteMineTopic();

    }

}
