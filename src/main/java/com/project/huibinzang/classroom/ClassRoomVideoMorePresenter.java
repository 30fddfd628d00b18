/*
 * Pages through the video list ten items at a time and sends a like for a single video.
 * loadMoreVideos fetches page 1 and sets the page counter to 1, and the view replaces its list.
 * refreshVideos fetches the next page and the view appends it. loadVideos reads the account id
 * from the App through the view and calls praiseContent on CommonApi. The returned value decides
 * the state shown at the given list position. All requests run on the io scheduler and report back
 * on the Android main thread.
 */
package com.project.huibinzang.classroom;

import android.app.Activity;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassVideoMoreContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;
import com.project.huibinzang.model.api.CommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassRoomVideoMorePresenter extends ClassVideoMoreContract.Presenter {
    /**
     * Starts at 0, so refreshVideos before a successful loadMoreVideos requests page 1.
     */
    private int pageIndex = 0;

    @Override
    public void loadMoreVideos() {
        // Despite its name, this method always fetches the first page with ten items and resets
        // paging.
        RetrofitClient.createService(ClassRoomApi.class)
                .getVideoList(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomVideoMoreBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomVideoMoreBean> resp) {
                        ClassRoomVideoMoreBean respData = resp.getRespData();
                        // Setting the counter to 1 makes the next refreshVideos ask for page 2.
                        pageIndex = 1;
                        view.showVideoList(respData.getResultData());
                    }
                });
    }

    @Override
    public void refreshVideos() {
        // Requests page pageIndex + 1, for example page 2 after the first page has arrived.
        RetrofitClient.createService(ClassRoomApi.class)
                .getVideoList(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomVideoMoreBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomVideoMoreBean> resp) {
                        ClassRoomVideoMoreBean respData = resp.getRespData();
                        // Advanced only after the page arrives, so a failed refresh asks for the
                        // same page again.
                        pageIndex += 1;
                        view.showMoreVideos(respData.getResultData());
                    }
                });
    }

    /**
     * 视频详情点赞
     */
    @Override
    public void loadVideos(String videoId, int position) {
        // The view must be an Activity whose Application is App, otherwise the casts throw before
        // any request is made.
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        RetrofitClient.createService(CommonApi.class)
                .praiseContent(accountId, videoId, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<Integer>) resp);
                    }

                    public void handleResult(ObjectResp<Integer> resp) {
                        Integer respData = resp.getRespData();
                        // isClick is true only when the returned value is exactly 1; for example,
                        // 0 or 2 both give false.
                        boolean isClick = respData == 1;
                        view.showVideoState(isClick, position);
                    }
                });
    }
}
