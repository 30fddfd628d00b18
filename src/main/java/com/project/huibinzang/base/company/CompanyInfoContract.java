/*
 * Pairs a company list view with its presenter through BasePresenter's type argument. The
 * presenter offers a filtered load and a keyword search, each with a load-more twin of the same
 * signature, and the view has show and append callbacks for CompanyInfoBean lists.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;

import java.util.List;

/**
 * 公司列表
 */
public interface CompanyInfoContract {

    interface CompanyInfoView extends BaseView{
        void showCompanies(List<CompanyInfoBean> list);
        void appendCompanies(List<CompanyInfoBean> list);
    }

    abstract class CompanyInfoPresenter extends BasePresenter<CompanyInfoView> {
        /**
         * type, areaCode and page are all ints, so swapping any two of them still compiles.
         */
        public abstract void loadCompanyList(int type, int areaCode, int page);
        public abstract void searchCompany(String keyword, int page);
        public abstract void loadMoreCompanies(int type, int areaCode, int page);
        public abstract void searchMoreCompany(String keyword, int page);
    }
}
