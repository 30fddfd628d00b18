/*
 * Loads the homepage content for one operate type with a single request and splits the response
 * into two view calls: the advert list and the advert category list. The request runs on the io
 * scheduler, results arrive on the Android main thread, and errors go to BaseObserver.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyAdvertContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.company.CompanySearchTypeResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanySearchTypePresenter extends CompanyAdvertContract.CompanyAdvertPresenter {

    @Override
    public void loadAdverts(int dictionary) {
        RetrofitClient.createService(CompanyService.class)
                .getHomepageByOperateType(dictionary)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((CompanySearchTypeResp) resp);
                    }

                    // Adverts are shown before categories, and both come from the same response.
                    public void handleResult(CompanySearchTypeResp resp) {
                        ((CompanyAdvertContract.CompanyAdvertView) view).showAdverts(resp.getRespData().getAdvertList());
                        ((CompanyAdvertContract.CompanyAdvertView) view).showAdvertCategories(resp.getRespData().getTypeList());
                    }

                });
    }

}
