/*
 * Pairs a company-entry view with its presenter through BasePresenter's type argument. The
 * presenter can submit a CompanyEnterReq and load the current entry info without arguments. The
 * view gets a no-argument success callback, a CompanyEnterInfo display and a String error message.
 */
package com.project.huibinzang.base.company;

import com.project.huibinzang.base.BasePresenter;
import com.project.huibinzang.base.BaseView;
import com.project.huibinzang.model.bean.company.CompanyEnterInfo;
import com.project.huibinzang.model.bean.company.CompanyEnterReq;

/**
 * 公司入驻
 */
public interface CompanyEnterContract {

    interface CompanyEnterView extends BaseView{
        void onEnterSuccess();
        void showEnterInfo(CompanyEnterInfo companyEnterInfo);

        void showError(String msg);
    }

    abstract class CompanyEnterPresenter extends BasePresenter<CompanyEnterView> {
        public abstract void submitEnter(CompanyEnterReq companyEnterReq);
        public abstract void loadEnterInfo();
    }
}
