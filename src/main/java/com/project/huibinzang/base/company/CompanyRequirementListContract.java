/*
 * Pairs a requirement list view with its presenter through BasePresenter's type argument. The view
 * has show and append callbacks for CompanyRequirementBean lists.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;

import java.util.List;

/**
 * 公司的需求列表
 */
public interface CompanyRequirementListContract {

    interface CompanyRequirementListView extends BaseView{
        void showRequirements(List<CompanyRequirementBean> list);
        void appendRequirements(List<CompanyRequirementBean> list);
    }

    abstract class CompanyRequirementListPresenter extends BasePresenter<CompanyRequirementListView> {
        /**
         * The caller supplies the int page both here and in loadMoreRequirementPage, so the
         * presenter is not asked to count pages itself.
         */
        public abstract void loadRequirementPage(int page);
        public abstract void loadMoreRequirementPage(int page);
    }
}
