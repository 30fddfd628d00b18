/*
 * Defines a celebrity search contract: the Presenter searches by keyword, page and sort string or
 * loads a page by position, and the View receives results tagged with a position plus a state
 * whose parameters mirror searchCelebrities.
 */
package com.project.huibinzang.base.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebritySearchConditionBean;

import java.util.List;

public interface CelebritySearchContract {
    interface View extends BaseView {
        void showSearchResults(int position, List<CelebritySearchConditionBean> items);
        void showSearchState(boolean loading, String keyWord, int page, String sort);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadSearchPage(int position);
        public abstract void searchCelebrities(String keyWord, int page, String sort);
    }
}
