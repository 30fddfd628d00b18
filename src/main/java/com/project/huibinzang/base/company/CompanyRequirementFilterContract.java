/*
 * Pairs a filtered requirement view with its presenter through BasePresenter's type argument.
 * There are two filters, one by status, name and type and one by city code and value, each with a
 * load-more twin of the same signature.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;

import java.util.List;

/**
 * 公司需求列表筛选
 */
public interface CompanyRequirementFilterContract {

    interface CompanyRequirementFilterView extends BaseView{
        void showFilteredRequirements(List<CompanyRequirementBean> list);
        void appendFilteredRequirements(List<CompanyRequirementBean> list);
    }

    abstract class CompanyRequirementFilterPresenter extends BasePresenter<CompanyRequirementFilterView> {
        /**
         * status and type are boxed Integer, unlike the int code of filterByCity, so either may be
         * passed as null.
         */
        public abstract void filterRequirements(Integer status, String name, Integer type);
        public abstract void filterByCity(int code, String value);
        public abstract void loadMoreFiltered(Integer status, String name, Integer type);
        public abstract void loadMoreByCity(int code, String value);
    }
}
