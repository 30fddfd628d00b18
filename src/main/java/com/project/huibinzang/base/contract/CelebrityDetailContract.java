/*
 * Defines the contract for a celebrity detail screen: View, a BaseView, declares what the screen
 * can display, and Presenter, a BasePresenter typed on that View, declares loading the detail and
 * articles and submitting a comment.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityArticleBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityDetailInfoBean;

import java.util.List;

public interface CelebrityDetailContract {
    interface View extends BaseView {
        void showLoading(boolean loading);
        void showEmptyState();
        void showDetailState(int followState, String userId);
        void showDetailInfo(CelebrityDetailInfoBean info);
        void showArticles(List<CelebrityArticleBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadDetail(int celebrityId);
        /**
         * Takes the celebrity id as a String, whereas loadDetail takes it as an int.
         */
        public abstract void loadArticles(String celebrityId);
        public abstract void submitComment(String celebrityId, String userId, String articleId, String content);
    }
}
