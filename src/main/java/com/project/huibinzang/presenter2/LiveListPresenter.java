/*
 * Loads the user's live records ten per page, with one page counter shared by both methods.
 * refreshLiveList fetches page 1, resets the counter and replaces the view's list through
 * showLiveList. loadMoreLive fetches the page after the counter and appends through
 * showMoreLiveList. Both requests run on the io scheduler, with results and counter updates on the
 * main thread.
 */
package com.project.huibinzang.presenter2;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.LiveListContract;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;

/**
 * description: 我的直播
 */
public class LiveListPresenter extends LiveListContract.Presenter {
    /**
     * Last page delivered. It starts at 1 to match the page that refreshLiveList loads.
     */
    private int page = 1;
    @Override
    public void refreshLiveList() {
        // Always page 1, so a refresh never depends on earlier paging.
        RetrofitClient
                .createService(LiveService.class)
                .getMyLiveRecords(1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<LiveList.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        // Reset only on success. A failed refresh leaves the counter where earlier
                        // paging left it.
                        page = 1;
                        view.showLiveList(respBaseBean.getRespData());
                    }
                });
    }

    @Override
    public void loadMoreLive() {
        // Requests page+1. The counter is unchanged until the response arrives, so a second call
        // made in the meantime repeats the same page. Example: counter 1 → page 2.
        RetrofitClient
                .createService(LiveService.class)
                .getMyLiveRecords(page+1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<LiveList.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        // Advancing here, not before the request, ties the counter to pages that
                        // actually reached the view.
                        page+=1;
                        view.showMoreLiveList(respBaseBean.getRespData());
                    }
                });
    }
}
