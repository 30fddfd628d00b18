/*
 * Loads the company home page with one request and spreads the result over three view calls:
 * activity banners, institutions, and the bigShotAbutmentList entries through showCelebrities.
 * Work runs on the io scheduler and results arrive on the Android main thread. BaseObserver
 * handles failures, and this method makes no view update on failure.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyHomeContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.company.CompanySummaryResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanySummaryPresenter extends CompanyHomeContract.CompanyHomePresenter {

    @Override
    public void loadHome() {
        RetrofitClient.createService(CompanyService.class)
                .getHomePage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((CompanySummaryResp) resp);
                    }

                    // All three lists come from one response, so this method shows them together
                    // and in this order.
                    public void handleResult(CompanySummaryResp resp) {
                        ((CompanyHomeContract.CompanyHomeView) view).showBanners(resp.getRespData().getActivityList());
                        ((CompanyHomeContract.CompanyHomeView) view).showOrgs(resp.getRespData().getInstitutionList());
                        ((CompanyHomeContract.CompanyHomeView) view).showCelebrities(resp.getRespData().getBigShotAbutmentList());
                    }

                });

    }

}
