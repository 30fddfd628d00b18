/*
 * Pages through live broadcasts of the type given to the constructor, ten per request, and sends
 * two per-broadcast actions: a privacy change and a record deletion. loadMoreLiveCategory fetches
 * page 1, resets page and replaces the view's list through showLiveCategory. loadLiveByCategory
 * fetches page + 1, advances page on success and hands the rows to showMoreLiveCategory. Each
 * request runs on an IO thread and calls back on the main thread, and the per-broadcast actions
 * echo their arguments back to the view instead of reading the reply.
 */
package com.project.huibinzang.presenter;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.LiveFollowContract;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.LiveService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivePresenter extends LiveFollowContract.Presenter {
    /**
     * Last page delivered to the view; both list methods read or write it.
     */
    private int page = 1;
    /**
     * Sent as the first argument of each list request; set only in the constructor.
     */
    private int type;

    public LivePresenter(int type) {
        this.type = type;
    }

    @Override
    public void loadLiveByCategory(String broadcastId) {
        // Asks for the page after the last one shown, e.g. page 3 when page is 2; page advances
        // only after the reply, so a failed request repeats the same page.
        RetrofitClient.createService(CommonApi.class)
                .getUserLives(type, page + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<LiveList.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<LiveList.RespDataBean> resp) {
                        page++;
                        view.showMoreLiveCategory(resp.getRespData());
                    }
                });
    }

    @Override
    public void loadMoreLiveCategory(String broadcastId) {
        // Always restarts from page 1, so the next loadLiveByCategory call asks for page 2.
        RetrofitClient.createService(CommonApi.class)
                .getUserLives(type, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<LiveList.RespDataBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<LiveList.RespDataBean> resp) {
                        page = 1;
                        view.showLiveCategory(resp.getRespData());
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                });
    }

    @Override
    public void followLiveCategory(String broadcastId, boolean isFollowed) {
        // Once the server accepts the change the view gets back the same id and flag it passed in;
        // the reply body is not read.
        RetrofitClient.createService(LiveService.class)
                .setLivePrivate(broadcastId, isFollowed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        view.showLiveCategoryFollow(broadcastId, isFollowed);
                    }
                });
    }

    @Override
    public void refreshLiveCategory(String broadcastId) {
        // After the record is deleted the view is handed the id through showLiveCategoryError;
        // nothing from the reply is used.
        RetrofitClient.createService(LiveService.class)
                .deleteLiveRecord(broadcastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        view.showLiveCategoryError(broadcastId);
                    }
                });
    }
}
