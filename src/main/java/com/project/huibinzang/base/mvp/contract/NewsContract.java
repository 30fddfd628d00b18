/*
 * Lays out the home news screen. Its View takes news lists, a separate list of
 * NewsQuesry.HomeRecommandListBean, and further pages of news.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;

import java.util.List;

@SuppressWarnings("unused")
public interface NewsContract {

    interface View extends BaseView {

        //显示新闻列表
        void showNewsList(List<NewsQuesry.ResultDataBean> data);

        //显示新闻列表
        void showRecommendNews(List<NewsQuesry.HomeRecommandListBean> data);

        //显示下拉新闻列表
        void showMoreNews(List<NewsQuesry.ResultDataBean> data);

    }

    /**
     * Neither refreshNews nor loadMoreNews takes an argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //刷新首页新闻列表
        public abstract void refreshNews();

        //刷新下拉新闻
        public abstract void loadMoreNews();

    }

}
