/*
 * Defines a news list contract: the View takes a full list or more CelebrityNewsBean items, and
 * the Presenter's two loads take no arguments, so any page position lives in its implementation.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;

import java.util.List;

public interface CelebrityNewsContract {
    interface View extends BaseView {
        void showNews(List<CelebrityNewsBean> items);
        void showMoreNews(List<CelebrityNewsBean> items);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshNews();
        public abstract void loadNextNews();
    }
}
