/*
 * Loads demand entries posted by one company, showing page 1 and appending further pages of ten.
 * loadRequirements resets page to 1 once its result arrives; loadMoreRequirements requests page +
 * 1 and advances page only on success. page is not keyed by companyID, so changing company must
 * begin with loadRequirements.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyRequirementContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanyRequirementPresenter extends CompanyRequirementContract.CompanyRequirementPresenter {


    /**
     * Last page delivered to the view; failed requests, which BaseObserver handles, leave it
     * unchanged.
     */
    private int page = 1;

    @Override
    public void loadRequirements(String companyID) {
        RetrofitClient.createService(CompanyService.class)
                .getDemandsByCompany(companyID, 1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyRequirementBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyRequirementBean> resp) {
                        page = 1;
                        ((CompanyRequirementContract.CompanyRequirementView) view).showRequirements(resp.getRespData());
                    }

                });
    }

    @Override
    public void loadMoreRequirements(String companyID) {
        // Example: page 1 after the first load means this fetches page 2, and handleResult then
        // sets page to 2.
        RetrofitClient.createService(CompanyService.class)
                .getDemandsByCompany(companyID, page + 1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyRequirementBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyRequirementBean> resp) {
                        page++;
                        ((CompanyRequirementContract.CompanyRequirementView) view).appendRequirements(resp.getRespData());
                    }

                });
    }
}
