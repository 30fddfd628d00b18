/*
 * Fetches company requirements matching a title keyword, ten per page, and hands them to the view.
 * A single page counter is shared by both methods. searchCompanyRequirement asks for the page
 * after the counter and appends the results through showMoreCompanyRequirements.
 * loadMoreCompanyRequirement asks for page 1, replaces the list through showCompanyRequirements
 * and resets the counter. Each request runs on the RxJava io scheduler and is delivered on the
 * Android main thread, so the counter and the view are only changed there.
 */
package com.project.huibinzang.presenter2;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.CompanyRequirementContract;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;

/**
 * description: 企业需求
 */
public class CompanyRequirementPresenter extends CompanyRequirementContract.Presenter {
    /**
     * Number of the last page shown to the view. Starting at 1 means the first page-after request
     * asks for page 2.
     */
    private int page = 1;
    @Override
    public void searchCompanyRequirement(String key) {
        // Requests page+1 but does not move the counter until the response arrives. Two calls made
        // before either returns therefore ask for the same page. Example: with the counter at 3,
        // page 4 is requested, and on success the counter becomes 4.
        RetrofitClient
                .createService(LiveService.class)
                .searchDemandsByTitle(page+1,10,key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<CompanyRequirementBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<CompanyRequirementBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<CompanyRequirementBean> respBaseBean) {
                        // The counter moves only inside the success path, so it stays in step with
                        // what the view holds. If the request never reaches onSuccess, a repeat
                        // call asks for the same page again.
                        page++;
                        view.showMoreCompanyRequirements(respBaseBean.getRespData());
                    }
                });
    }

    @Override
    public void loadMoreCompanyRequirement(String key) {
        // Always requests page 1 for the key, whatever the counter holds, so the listing starts
        // over.
        RetrofitClient
                .createService(LiveService.class)
                .searchDemandsByTitle(1,10,key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<CompanyRequirementBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<CompanyRequirementBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<CompanyRequirementBean> respBaseBean) {
                        // Resetting to 1 makes the next page-after request fetch page 2.
                        page = 1;
                        view.showCompanyRequirements(respBaseBean.getRespData());
                    }
                });
    }
}
