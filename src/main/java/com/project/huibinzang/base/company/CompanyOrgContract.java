/*
 * Pairs an organisation list view with its presenter through BasePresenter's type argument.
 * Neither presenter method takes an argument, so the caller passes no page for loadMoreOrgs. The
 * view has show and append callbacks for CompanyOrgBean lists.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;

import java.util.List;

/**
 * 商机机构主要
 */
public interface CompanyOrgContract {

    interface CompanyOrgView extends BaseView{
        void showOrgs(List<CompanyOrgBean> list);
        void appendOrgs(List<CompanyOrgBean> list);
    }

    abstract class CompanyOrgPresenter extends BasePresenter<CompanyOrgView> {
        public abstract void loadOrgs();
        public abstract void loadMoreOrgs();
    }
}
