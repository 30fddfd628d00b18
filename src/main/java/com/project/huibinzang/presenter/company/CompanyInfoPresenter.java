/*
 * Loads company lists ten at a time, either by keyword search or by business and product type, and
 * keeps the number of the last page shown in page. Each first-page method requests page 1 and
 * resets page on success. Each follow-up method requests page + 1 and advances page only when that
 * response arrives, so a failed request leaves the counter unchanged and a retry asks for the same
 * page. Both list modes share the one counter, so a first-page load in either mode restarts
 * paging.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyInfoContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanyInfoPresenter extends CompanyInfoContract.CompanyInfoPresenter {

    /**
     * Number of the last page delivered to the view; it starts at 1 to match the first-page
     * requests.
     */
    private int page = 1;

    @Override
    public void searchCompany(String keyword, int businessType) {
        RetrofitClient.createService(CompanyService.class)
                .searchCompaniesVague(keyword, businessType, 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyInfoBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyInfoBean> resp) {
                        // Reset here rather than before the request, so page changes only once
                        // data is actually shown.
                        page = 1;
                        ((CompanyInfoContract.CompanyInfoView) view).showCompanies(resp.getRespData());
                    }

                });
    }
    @Override
    public void searchMoreCompany(String keyword, int businessType) {
        // Example: after a first load page is 1, so this asks for page 2; on success page becomes
        // 2 and the next call asks for page 3.
        RetrofitClient.createService(CompanyService.class)
                .searchCompaniesVague(keyword, businessType, page + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyInfoBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyInfoBean> resp) {
                        page++;
                        ((CompanyInfoContract.CompanyInfoView) view).appendCompanies(resp.getRespData());
                    }

                });
    }
    @Override
    public void loadCompanyList(int businessTyID, int productTyID, int isPromotion) {
        // A promotion filter of 0 is sent as null; any other value is passed through boxed.
        Integer integer = isPromotion == 0 ? null : isPromotion;
        RetrofitClient.createService(CompanyService.class)
                .getCompaniesByType(businessTyID, productTyID, integer, 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyInfoBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyInfoBean> resp) {
                        page = 1;
                        ((CompanyInfoContract.CompanyInfoView) view).showCompanies(resp.getRespData());
                    }

                });
    }

    @Override
    public void loadMoreCompanies(int businessTyID, int productTyID, int isPromotion) {
        // Uses the same 0-to-null mapping as loadCompanyList, so a follow-up page keeps the same
        // filter when it is called with the same arguments.
        Integer integer = isPromotion == 0 ? null : isPromotion;
        RetrofitClient.createService(CompanyService.class)
                .getCompaniesByType(businessTyID, productTyID, integer, page + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyInfoBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyInfoBean> resp) {
                        // Advanced only on success. The arguments must match the preceding
                        // first-page call, or pages from different filters are mixed.
                        page++;
                        ((CompanyInfoContract.CompanyInfoView) view).appendCompanies(resp.getRespData());
                    }

                });

    }


}
