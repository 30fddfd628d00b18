/*
 * Loads the live home list filtered by a category value, ten per page, with one page counter
 * shared by the two requesting methods. loadByCategory asks for the page after the counter and
 * appends through showMoreLiveCategory. loadMoreLiveCategory asks for page 1, resets the counter
 * and replaces the list through showLiveCategory. Requests run on the io scheduler and results
 * arrive on the main thread. The other two contract methods make no request and leave the counter
 * unchanged.
 */
package com.project.huibinzang.presenter2;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.LiveFollowContract;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;

/**
 * description: 直播分类列表
 */
public class LiveSearchPresenter extends LiveFollowContract.Presenter {
    /**
     * Last page shown. It starts at 1, matching the page-1 request.
     */
    private int page = 1;
    @Override
    public void refreshLiveCategory(String value) {

    }

    @Override
    public void loadLiveByCategory(String value) {
        // Reads the counter to request page+1 for the category. Example: counter 1 → page 2, and
        // on success the counter becomes 2.
        RetrofitClient
                .createService(LiveService.class)
                .getLiveHomeList(value,page+1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<LiveList.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        // Incremented only on success, so a request that never succeeds can be
                        // repeated for the same page.
                        page ++;
                        view.showMoreLiveCategory(respBaseBean.getRespData());
                    }
                });
    }

    @Override
    public void loadMoreLiveCategory(String value) {
        // Always page 1 for the given category value.
        RetrofitClient
                .createService(LiveService.class)
                .getLiveHomeList(value,1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<LiveList.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<LiveList.RespDataBean> respBaseBean) {
                        // Reset so the next page-after call fetches page 2 of this category.
                        page = 1;
                        view.showLiveCategory(respBaseBean.getRespData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void followLiveCategory(String value, boolean isLoadMore) {

    }
}
