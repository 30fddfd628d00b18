/*
 * Describes the news search screen, with first and more callbacks over NewsQuesry.ResultDataBean.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;

import java.util.List;

@SuppressWarnings("all")
public interface NewsResultContract {

    interface View extends BaseView {

        //显示新闻搜索结果
        void showNewsResult(List<NewsQuesry.ResultDataBean> data);

        //显示下拉新闻搜索结果
        void showMoreNewsResult(List<NewsQuesry.ResultDataBean> data);

    }

    /**
     * Both the search and the load-more take the query string, so each call carries the query
     * again.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载新闻
        public abstract void searchNews(String query);

        //加载更多新闻
        public abstract void loadMoreNewsResult(String query);

    }

}
