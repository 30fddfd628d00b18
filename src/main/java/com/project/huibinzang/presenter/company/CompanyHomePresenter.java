/*
 * Fetches data for the company recruit home screen: banner companies, a category code list and the
 * user's company auth status. loadBanners starts two independent requests, and their results reach
 * the view in whichever order they finish. loadAuthStatus stores two lists in the app-wide
 * DataCache before it tells the view the status. All calls subscribe on the io scheduler and
 * observe on the Android main thread, and BaseObserver handles failures.
 */
package com.project.huibinzang.presenter.company;

import android.app.Activity;

import com.project.huibinzang.app.App;
import com.project.huibinzang.app.DataCache;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyRecruitBannerContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyAuthStatusResp;
import com.project.huibinzang.model.bean.company.CompanyRecruitBannerBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class CompanyHomePresenter extends CompanyRecruitBannerContract.CompanyRecruitBannerPresenter {

    @Override
    public void loadBanners() {
        // The recommended companies list is handed unchanged to showBanners.
        RetrofitClient.createService(CompanyService.class)
                .getRecommendedCompanies()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayResp<CompanyRecruitBannerBean>) resp);
                    }

                    public void handleResult(ArrayResp<CompanyRecruitBannerBean> resp) {
                        ((CompanyRecruitBannerContract.CompanyRecruitBannerView) view).showBanners(resp.getRespData());
                    }

                });


        // Runs alongside the banner request, not after it. The counted response is unwrapped
        // through getResultData before it reaches showCategories.
        RetrofitClient.createService(CommonApi.class)
                .getMasterDataCodes(15)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayCountResp<CodeValuePair>) resp);
                    }

                    public void handleResult(ArrayCountResp<CodeValuePair> resp) {
                        ((CompanyRecruitBannerContract.CompanyRecruitBannerView) view).showCategories(resp.getRespData().getResultData());
                    }

                    // Only delegates to BaseObserver, so errors are handled the same way as in the
                    // other calls.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void loadAuthStatus() {
        RetrofitClient.createService(CompanyService.class)
                .getAuthStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((CompanyAuthStatusResp) resp);
                    }

                    public void handleResult(CompanyAuthStatusResp resp) {
                        // view must be an Activity whose Application is App, or these casts throw
                        // ClassCastException.
                        DataCache dataCache = ((App) ((Activity) view).getApplication()).getDataCache();
                        // The cache is filled before onAuthStatusLoaded, so the view can read
                        // these lists in that callback; the region list takes productTypeList from
                        // the response.
                        dataCache.setTypeList(resp.getRespData().getCompanyTypeList());
                        dataCache.setRegionList(resp.getRespData().getProductTypeList());
                        // Status defaults to resultData. For example, companyStatus "3" with
                        // resultData "1" reports "9", while any other companyStatus reports "1".
                        String status = resp.getRespData().getResultData();
                        // 公司状态为"3"时以"9"通知界面
                        if ("3".equals(resp.getRespData().getCompanyStatus())){
                            status = "9";
                        }
                        ((CompanyRecruitBannerContract.CompanyRecruitBannerView) view).onAuthStatusLoaded(status,resp.getRespData().getDetailURL());
                    }

                });
    }



}
