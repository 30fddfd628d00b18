/*
 * Holds the live detail and sharing screen. The Presenter loads the share info and the live
 * itself, then likes, follows, reports, comments on or collects it. The View gets a ShareInfoBean,
 * the LiveList, a loading call, state updates and an empty callback.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;

@SuppressWarnings("unused")
public interface LiveShareContract {

    /**
     * Like, collect and report outcomes each arrive as a whole LiveList, while the follow state is
     * a single boolean and the comment result is a String message.
     */
    interface View extends BaseView {

        //显示直播分享相关内容
        void showShareInfo(ShareInfoBean shareInfoBean);

        //显示直播列表
        void showLiveDetail(LiveList liveList);

        //显示直播评论列表
        void showLiveComment(String msg);

        //直播处于加载状态
        void showLiveLoading();

        //显示关注直播状态
        void showLiveState(boolean normalOrFollow);

        //显示点赞直播状态
        void showLikeLive(LiveList liveList);

        //显示收藏直播状态
        void showCollectLive(LiveList liveList);

        //显示举报直播状态
        void showLiveReport(LiveList liveList);

        //未查询到直播
        void showLiveEmpty();

    }

    /**
     * IDs come in mixed types: share info takes an int live ID, the detail takes a String live
     * code, the report takes a boxed Integer live ID with an int user ID, and comment and collect
     * take String IDs.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载直播分享相关信息
        public abstract void loadLiveShareInfo(int liveID);

        //分享直播
        public abstract void shareLive(LiveList liveList);

        //加载直播
        public abstract void loadLiveDetail(String liveCode);

        //点赞直播
        public abstract void likeLive(LiveList liveList);

        //关注直播
        public abstract void followLive(String userID, int followCode);

        //举报直播
        public abstract void reportLive(String content, Integer liveID, int userID);

        //评论直播
        public abstract void commentLive(String content, String liveID, String remarkID);

        //收藏直播
        public abstract void collectLive(String liveID);

        //加载直播评论
        public abstract void loadLiveComments(String liveID);

    }

}
