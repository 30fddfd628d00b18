package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.company.CompanyRecruitBannerBean;

import java.util.List;

/**
 * 公司招聘banner
 */
public interface CompanyRecruitBannerContract {

    interface CompanyRecruitBannerView extends BaseView{
        /**
         * resourceUrl comes before name, and both are Strings, so a swap still compiles.
         */
        void onBannerClicked(String resourceUrl, String name);
        void showBanners(List<CompanyRecruitBannerBean> list);
        void showCategories(List<CodeValuePair> list);
    }

    abstract class CompanyRecruitBannerPresenter extends BasePresenter<CompanyRecruitBannerView> {
        /**
         * Banners and categories load through separate calls and reach the view through separate
         * callbacks.
         */
        public abstract void loadBanners();
        public abstract void loadCategories();
    }
}
