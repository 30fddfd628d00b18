/*
 * Covers the live search screen, with first and more callbacks over SearchLive.RespDataBean.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.homepage.SearchLive;

import java.util.List;

@SuppressWarnings("all")
public interface SearchLiveContract {

    interface View extends BaseView {

        //显示直播搜索结果
        void showSearchLive(List<SearchLive.RespDataBean> data);

        //显示下拉直播搜索结果
        void showMoreSearchLive(List<SearchLive.RespDataBean> data);

    }

    /**
     * Both the search and the load-more take the query string, so each call carries the query
     * again.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载直播
        public abstract void searchLive(String query);

        //加载更多直播
        public abstract void loadMoreSearchLive(String query);

    }

}
