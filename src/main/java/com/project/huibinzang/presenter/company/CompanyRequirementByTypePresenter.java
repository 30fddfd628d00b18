/*
 * Loads demand entries filtered by business type, ten per page. The first-page method requests
 * page 1 and resets page when its response arrives. The follow-up method requests page + 1,
 * advances page on success and appends the entries to the view. The counter is not tied to the
 * business type, so switching type must start with loadRequirementPage.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyRequirementListContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanyRequirementByTypePresenter extends CompanyRequirementListContract.CompanyRequirementListPresenter {

    /**
     * Last page delivered; it starts at 1 to match the first request.
     */
    private int page = 1;

    @Override
    public void loadRequirementPage(int businessTyID) {
        RetrofitClient.createService(CompanyService.class)
                .getAccountDemands(businessTyID, 1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyRequirementBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyRequirementBean> resp) {
                        page = 1;
                        ((CompanyRequirementListContract.CompanyRequirementListView) view).showRequirements(resp.getRespData());
                    }

                });
    }

    @Override
    public void loadMoreRequirementPage(int businessTyID) {
        // Example: after two successful follow-ups page is 3, so this asks for page 4; a failure
        // leaves page at 3.
        RetrofitClient.createService(CompanyService.class)
                .getAccountDemands(businessTyID, page + 1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyRequirementBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyRequirementBean> resp) {
                        page++;
                        ((CompanyRequirementListContract.CompanyRequirementListView) view).appendRequirements(resp.getRespData());
                    }

                });
    }

}
