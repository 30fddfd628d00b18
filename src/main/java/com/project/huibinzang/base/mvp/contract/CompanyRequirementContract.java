/*
 * Describes the company-requirement search screen, with first and more callbacks over
 * List<CompanyRequirementBean>.
 */
package com.project.huibinzang.base.mvp.contract;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;

import java.util.List;

@SuppressWarnings("all")
public interface CompanyRequirementContract {

    interface View extends BaseView {

        //显示企业需求搜索结果
        void showCompanyRequirements(List<CompanyRequirementBean> data);

        //显示下拉企业需求搜索结果
        void showMoreCompanyRequirements(List<CompanyRequirementBean> data);

    }

    /**
     * Both the search and the load-more take the query string, so each call carries the query
     * again.
     */
    abstract class Presenter extends BasePresenter<View> {

        //加载企业需求
        public abstract void searchCompanyRequirement(String query);

        //加载更多企业需求
        public abstract void loadMoreCompanyRequirement(String query);

    }

}
