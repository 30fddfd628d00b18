/*
 * Searches company recruitment posts through CompanyService.queryRecruits ten at a time. The first
 * page goes to the view through showSearchResults and later pages through appendSearchResults.
 * Both requests run on the IO scheduler and deliver on the Android main thread. The page counter
 * they share changes only inside the success callbacks, so loadMoreSearchRecruits should follow a
 * successful searchRecruits with the same filters.
 */
package com.project.huibinzang.presenter.company;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyRecruitSearchContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;
import com.project.huibinzang.model.network.RetrofitClient;

/**
 * 公司招聘搜索Presenter实现
 * 
 */
public class CompanyRecruitSearchPresenter extends CompanyRecruitSearchContract.CompanyRecruitSearchPresenter {
    
    /**
     * Last page delivered to the view; a failed request leaves it unchanged, so the next load-more
     * asks for the same page again.
     */
    private int pageNum = 1;
    
    @Override
    public void searchRecruits(String title, String location, String recruitType) {
        RetrofitClient.createService(CompanyService.class)
                .queryRecruits(title, 1, 10, location, recruitType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<CompanyRecruitBean> resp = (ArrayResp<CompanyRecruitBean>) baseBean;
                        // Reset only once page 1 has actually arrived.
                        pageNum = 1;
                        view.showSearchResults(resp.getRespData());
                    }
                });
    }
    
    @Override
    public void loadMoreSearchRecruits(String title, String location, String recruitType) {
        // Asks for the page after the last one shown: after a search pageNum is 1, so this
        // requests page 2 and on success sets pageNum to 2.
        RetrofitClient.createService(CompanyService.class)
                .queryRecruits(title, pageNum + 1, 10, location, recruitType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<CompanyRecruitBean> resp = (ArrayResp<CompanyRecruitBean>) baseBean;
                        pageNum += 1;
                        view.appendSearchResults(resp.getRespData());
                    }
                });
    }
}
