/*
 * Loads the institution list in pages of ten, showing the first page and appending later ones.
 * page records the last page delivered: loadOrgs requests page 1 and resets page on success, and
 * loadMoreOrgs requests page + 1 and advances page only when its response arrives. Results come in
 * counted responses that are unwrapped through getResultData, and failures go to BaseObserver.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyOrgContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanyOrgPresenter extends CompanyOrgContract.CompanyOrgPresenter {

    /**
     * Last page delivered to the view; a failed load leaves it unchanged, so the next loadMoreOrgs
     * retries the same page.
     */
    private int page = 1;

    @Override
    public void loadOrgs() {
        RetrofitClient.createService(CompanyService.class)
                .getInstitutionList(1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayCountResp<CompanyOrgBean>) resp);
                    }

                    public void handleResult(ArrayCountResp<CompanyOrgBean> resp) {
                        page = 1;
                        ((CompanyOrgContract.CompanyOrgView) view).showOrgs(resp.getRespData().getResultData());
                    }

                });
    }

    @Override
    public void loadMoreOrgs() {
        // Example: with page 3 this asks for page 4, and page becomes 4 only in handleResult.
        RetrofitClient.createService(CompanyService.class)
                .getInstitutionList(page + 1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayCountResp<CompanyOrgBean>) resp);
                    }

                    public void handleResult(ArrayCountResp<CompanyOrgBean> resp) {
                        page++;
                        ((CompanyOrgContract.CompanyOrgView) view).appendOrgs(resp.getRespData().getResultData());
                    }

                });
    }
}
