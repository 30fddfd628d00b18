/*
 * Loads a user's third-party dynamics ten at a time and sends like and remove actions for a single
 * dynamic at a list position. The first load fetches page 1 and sets page to 1; a load-more
 * fetches page + 1 and advances page only when the reply arrives. page has no initial value and so
 * starts at 0, meaning a load-more before any first load fetches page 1. The position passed to
 * each action is handed back to the view unchanged so it can update that row.
 */
package com.project.huibinzang.presenter;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.HomeTopicContract;
import com.project.huibinzang.model.bean.common.HomePageTopicBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.FindService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicPresenter extends HomeTopicContract.HomeTopicPresenter {
    private int page;

    @Override
    public void loadDynamics(int userId) {
        RetrofitClient.createService(CommonApi.class)
                .getThirdPartyDynamic(1, 10, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<HomePageTopicBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<HomePageTopicBean> resp) {
                        HomePageTopicBean respData = resp.getRespData();
                        page = 1;
                        view.showDynamics(respData.getDynamicResult().getDynamicList());
                    }
                });
    }

    @Override
    public void loadMoreDynamics(int userId) {
        // E.g. after a first load page is 1, so this asks for page 2; a failed request leaves page
        // at 1.
        RetrofitClient.createService(CommonApi.class)
                .getThirdPartyDynamic(page + 1, 10, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<HomePageTopicBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<HomePageTopicBean> resp) {
                        HomePageTopicBean respData = resp.getRespData();
                        page++;
                        view.appendDynamics(respData.getDynamicResult().getDynamicList());
                    }
                });
    }

    @Override
    public void likeDynamic(String dynamicId, int position) {
        // Paging goes through CommonApi while both per-dynamic actions go through FindService.
        RetrofitClient.createService(FindService.class)
                .likeDynamic(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<Integer>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<Integer> resp) {
                        // A reply of 1 means the dynamic is now liked; the Integer is unboxed, so
                        // a null reply would throw.
                        boolean isLiked = resp.getRespData() == 1;
                        view.onLikeChanged(position, isLiked);
                    }
                });
    }

    @Override
    public void unlikeDynamic(String dynamicId, int position) {
        // Calls deleteDynamic on the server and on success only passes the position to
        // onDynamicCountLoaded; the reply body is not read.
        RetrofitClient.createService(FindService.class)
                .deleteDynamic(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        view.onDynamicCountLoaded(position);
                    }
                });
    }
}
