/*
 * Fetches company requirement lists in pages of ten through two CompanyService queries:
 * queryDemands filtered by city id and title, and searchDemands filtered by recruit type, title
 * and sort. Each query has a first-page method that replaces the view's list via
 * showFilteredRequirements and a load-more method that appends via appendFilteredRequirements. All
 * four share one page counter, updated only on success on the main thread. A load-more call
 * therefore continues from the page left by the latest successful call of either query.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyRequirementFilterContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.model.network.RetrofitClient;

/**
 * 公司需求筛选Presenter实现
 * 
 */
public class CompanyRequirementFilterPresenter extends CompanyRequirementFilterContract.CompanyRequirementFilterPresenter {
    
    /**
     * Shared by both query kinds; call the matching first-page method before its load-more so the
     * counter belongs to the same filter.
     */
    private int pageNum = 1;
    
    @Override
    public void filterByCity(int cityId, String title) {
        // Title comes first in the service call although it is the second parameter here; page 1,
        // size 10.
        RetrofitClient.createService(CompanyService.class)
                .queryDemands(title, cityId, 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<CompanyRequirementBean> resp = (ArrayResp<CompanyRequirementBean>) baseBean;
                        // Reset here rather than before the request, so a failed refresh keeps the
                        // old count.
                        pageNum = 1;
                        view.showFilteredRequirements(resp.getRespData());
                    }
                });
    }
    
    @Override
    public void loadMoreByCity(int cityId, String title) {
        // Requests pageNum + 1, e.g. page 3 when two pages are already shown.
        RetrofitClient.createService(CompanyService.class)
                .queryDemands(title, cityId, pageNum + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<CompanyRequirementBean> resp = (ArrayResp<CompanyRequirementBean>) baseBean;
                        pageNum += 1;
                        view.appendFilteredRequirements(resp.getRespData());
                    }
                });
    }
    
    @Override
    public void filterRequirements(Integer recruitType, String title, Integer sort) {
        // recruitType and sort are boxed Integers and are passed on as given, null included.
        RetrofitClient.createService(CompanyService.class)
                .searchDemands(title, recruitType, sort, 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<CompanyRequirementBean> resp = (ArrayResp<CompanyRequirementBean>) baseBean;
                        pageNum = 1;
                        view.showFilteredRequirements(resp.getRespData());
                    }
                });
    }
    
    @Override
    public void loadMoreFiltered(Integer recruitType, String title, Integer sort) {
        RetrofitClient.createService(CompanyService.class)
                .searchDemands(title, recruitType, sort, pageNum + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<CompanyRequirementBean> resp = (ArrayResp<CompanyRequirementBean>) baseBean;
                        // Advanced only after the page arrives; a failed call leaves pageNum as it
                        // was, so a retry asks for the same page.
                        pageNum += 1;
                        view.appendFilteredRequirements(resp.getRespData());
                    }
                });
    }
}
