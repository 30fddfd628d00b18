/*
 * Defines the live category screen. The Presenter loads, refreshes and pages by a query string and
 * toggles follows. The View gets LiveList.RespDataBean lists, a follow state keyed by live ID, and
 * an error text.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.homepage.LiveList;

import java.util.List;

@SuppressWarnings("unused")
public interface LiveFollowContract {

    interface View extends BaseView {

        //显示直播分类
        void showLiveCategory(List<LiveList.RespDataBean> data);

        //显示下拉直播分类列表
        void showMoreLiveCategory(List<LiveList.RespDataBean> data);

        //显示直播分类关注
        void showLiveCategoryFollow(String liveID, boolean followOrCollect);

        //显示警告信息
        void showLiveCategoryError(String error);

    }

    /**
     * Every list call takes the same String query. followLiveCategory takes the live ID and a
     * boolean that picks follow or cancel.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载直播分类列表
        public abstract void loadLiveByCategory(String query);

        //刷新直播分类列表
        public abstract void refreshLiveCategory(String query);

        //加载下拉直播分类列表
        public abstract void loadMoreLiveCategory(String query);

        //显示关注直播行为
        public abstract void followLiveCategory(String liveID, boolean followOrCancel);

    }

}
