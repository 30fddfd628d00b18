/*
 * Pairs an advert view with its presenter, which is bound to CompanyAdvertView through
 * BasePresenter's type argument. The presenter's single load takes an int position, and the view
 * has two list callbacks: one for CodeValuePair categories and one for CompanyAdvertBean adverts.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.company.CompanyAdvertBean;

import java.util.List;

/**
 * 广告轮播
 */
public interface CompanyAdvertContract {

    interface CompanyAdvertView extends BaseView{
        void showAdvertCategories(List<CodeValuePair> list);
        void showAdverts(List<CompanyAdvertBean> list);
    }

    abstract class CompanyAdvertPresenter extends BasePresenter<CompanyAdvertView> {
        public abstract void loadAdverts(int position);
    }
}
