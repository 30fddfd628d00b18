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
         * status comes before detailUrl, and both are Strings, so a swap still compiles.
         */
        void onAuthStatusLoaded(String status, String detailUrl);
        void showBanners(List<CompanyRecruitBannerBean> list);
        void showCategories(List<CodeValuePair> list);
    }

    abstract class CompanyRecruitBannerPresenter extends BasePresenter<CompanyRecruitBannerView> {
        /**
         * loadBanners loads the banners and the categories; loadAuthStatus loads the company's
         * auth status. Each reaches the view through its own callback.
         */
        public abstract void loadBanners();
        public abstract void loadAuthStatus();
    }
}
