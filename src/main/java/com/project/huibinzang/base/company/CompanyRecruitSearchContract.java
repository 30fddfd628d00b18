/*
 * Pairs a recruitment search view with its presenter through BasePresenter's type argument. The
 * presenter has a search and a load-more with identical signatures, and the view has show and
 * append callbacks for CompanyRecruitBean results.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;

import java.util.List;

/**
 * 公司招聘搜索
 */
public interface CompanyRecruitSearchContract {

    interface CompanyRecruitSearchView extends BaseView{
        void showSearchResults(List<CompanyRecruitBean> list);
        void appendSearchResults(List<CompanyRecruitBean> list);
    }

    abstract class CompanyRecruitSearchPresenter extends BasePresenter<CompanyRecruitSearchView> {
        /**
         * keyword, fAreaName and areaName are all Strings, so a swap still compiles;
         * loadMoreSearchRecruits takes the same three in the same order.
         */
        public abstract void searchRecruits(String keyword, String fAreaName, String areaName);
        public abstract void loadMoreSearchRecruits(String keyword, String fAreaName, String areaName);
    }
}
