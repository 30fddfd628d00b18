/*
 * Pairs a company requirement list view with its presenter through BasePresenter's type argument.
 * Both loads take the same String code and no page number, and the view has show and append
 * callbacks for CompanyRequirementBean lists.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;

import java.util.List;

/**
 * 公司需求
 */
public interface CompanyRequirementContract {

    interface CompanyRequirementView extends BaseView{
        void showRequirements(List<CompanyRequirementBean> list);
        void appendRequirements(List<CompanyRequirementBean> list);
    }

    abstract class CompanyRequirementPresenter extends BasePresenter<CompanyRequirementView> {
        public abstract void loadRequirements(String code);
        public abstract void loadMoreRequirements(String code);
    }
}
