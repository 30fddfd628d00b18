/*
 * Covers the home live list screen, with a first callback and a more callback over
 * LiveList.RespDataBean.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.homepage.LiveList;

import java.util.List;

@SuppressWarnings("unused")
public interface LiveListContract {

    interface View extends BaseView {

        //显示直播列表
        void showLiveList(List<LiveList.RespDataBean> data);

        //展示下拉直播列表
        void showMoreLiveList(List<LiveList.RespDataBean> data);

    }

    /**
     * Neither refreshLiveList nor loadMoreLive takes an argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新首页直播列表
        public abstract void refreshLiveList();

        //加载更多直播
        public abstract void loadMoreLive();
    }

}
