/*
 * Loads recruitment entries for one company, ten per page, showing the first page and appending
 * later ones. loadRecruits fetches page 1 and resets page once the response arrives;
 * loadMoreRecruits fetches page + 1 and increments page on success. All requests run on the io
 * scheduler and deliver on the Android main thread.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyRecruitContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanyRecruitPresenter extends CompanyRecruitContract.CompanyRecruitPresenter {

    /**
     * Last page shown. Both methods share it, so loadMoreRecruits should follow a loadRecruits for
     * the same companyID.
     */
    private int page = 1;

    @Override
    public void loadRecruits(String companyID) {
        RetrofitClient.createService(CompanyService.class)
                .getRecruitsByCompany(companyID, 1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyRecruitBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyRecruitBean> resp) {
                        page = 1;
                        ((CompanyRecruitContract.CompanyRecruitView) view).showRecruits(resp.getRespData());
                    }

                });
    }

    @Override
    public void loadMoreRecruits(String companyID) {
        RetrofitClient.createService(CompanyService.class)
                .getRecruitsByCompany(companyID, page + 1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyRecruitBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyRecruitBean> resp) {
                        // Incremented only on success, so after a failure the next call asks for
                        // the same page again. For example, page stays 2 and page 3 is requested
                        // again.
                        page++;
                        ((CompanyRecruitContract.CompanyRecruitView) view).appendRecruits(resp.getRespData());
                    }

                });
    }

}
