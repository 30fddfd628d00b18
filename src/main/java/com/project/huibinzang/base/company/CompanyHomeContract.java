/*
 * Pairs a company home view with its presenter through BasePresenter's type argument. The
 * presenter has only a no-argument loadHome, while the view has three separate list callbacks, for
 * CompanyBannerBean, CompanyOrgBean and CelebrityBaseInfoBean items.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.model.bean.company.CompanyBannerBean;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;

import java.util.List;

/**
 * 公司主页
 */
public interface CompanyHomeContract {

    interface CompanyHomeView extends BaseView{
        void showBanners(List<CompanyBannerBean> list);
        void showOrgs(List<CompanyOrgBean> list);
        void showCelebrities(List<CelebrityBaseInfoBean> list);
    }

    abstract class CompanyHomePresenter extends BasePresenter<CompanyHomeView> {
        public abstract void loadHome();
    }
}
