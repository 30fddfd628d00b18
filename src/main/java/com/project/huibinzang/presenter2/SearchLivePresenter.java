/*
 * Searches live broadcasts by keyword, ten per page, with one page counter shared by both methods.
 * searchLive asks for the page after the counter and appends through showMoreSearchLive.
 * loadMoreSearchLive asks for page 1, resets the counter and replaces the results through
 * showSearchLive. Requests run on the io scheduler and results arrive on the main thread, where
 * the counter changes.
 */
package com.project.huibinzang.presenter2;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.SearchLiveContract;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.homepage.SearchLive;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;

/**
 * description: 搜索直播
 */
public class SearchLivePresenter extends SearchLiveContract.Presenter {
    /**
     * Last page delivered for the search. It starts at 1 to match the page-1 request.
     */
    private int page = 1;
    @Override
    public void searchLive(String key) {
        // Requests page+1 and leaves the counter alone until the response arrives. A repeated call
        // before that fetches the same page again. Example: counter 3 → page 4.
        RetrofitClient
                .createService(LiveService.class)
                .searchLives(key,page+1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<SearchLive.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<SearchLive.RespDataBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<SearchLive.RespDataBean> respBaseBean) {
                        // Incremented only on success, so paging resumes from the last page
                        // actually shown.
                        page ++;
                        view.showMoreSearchLive(respBaseBean.getRespData());
                    }
                });
    }

    @Override
    public void loadMoreSearchLive(String key) {
        // Always page 1 for the key, whatever paging happened before.
        RetrofitClient
                .createService(LiveService.class)
                .searchLives(key,1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<SearchLive.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<SearchLive.RespDataBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<SearchLive.RespDataBean> respBaseBean) {
                        // Reset so the next page-after search requests page 2.
                        page = 1;
                        view.showSearchLive(respBaseBean.getRespData());
                    }
                });
    }
}
