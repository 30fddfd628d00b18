/*
 * Drives a paged list of collected classroom videos, ten per page, plus two single-item actions: a
 * praise request and a collection check. loadClassRoomVideos fetches page 1 and resets pageIndex.
 * loadMoreClassRoomVideos asks for the page after pageIndex and advances it only when a response
 * arrives, so it depends on a first load having set the position. Every request subscribes on the
 * io scheduler and delivers to the view on the main thread through BaseObserver, which receives
 * this presenter. The view must be a Fragment attached to an Activity, because the account id is
 * read from the Application through it.
 */
package com.project.huibinzang.presenter.mine;

import android.support.v4.app.Fragment;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.ClassRoomVideoMoreContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.CollectionCheckBean;
import com.project.huibinzang.model.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>我的收藏视频Fragment中的Presenter
 */

public class ClassRoomCollectionPresenter extends ClassRoomVideoMoreContract.Presenter {

    /**
     * Last page number handed to the view. It starts at 0, is set to 1 by a first load, and is
     * raised by one on each load-more response; a failed request leaves it unchanged, so the same
     * page is requested again.
     */
    private int pageIndex;

    @Override
    public void loadClassRoomVideos(int type) {
        // Always page 1 with ten items; type is forwarded unchanged as the server-side filter.
        RetrofitClient.createService(MineService.class)
                .getMyCollectionVideos(1, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<ClassRoomVideoMoreBean> objectResp) {
                        ClassRoomVideoMoreBean classRoomVideoMoreBean = objectResp.getRespData();
                        // Reset only once the response arrives, so a reload that fails keeps the
                        // earlier paging position.
                        pageIndex = 1;
                        view.showClassRoomVideos(classRoomVideoMoreBean.getResultData());
                    }
                });
    }

    @Override
    public void loadMoreClassRoomVideos(int type) {
        // Example: after a first load pageIndex is 1, so this asks for page 2, and on success
        // pageIndex becomes 2 and the next call asks for page 3. With no prior first load
        // pageIndex is 0 and this asks for page 1.
        RetrofitClient.createService(MineService.class)
                .getMyCollectionVideos(pageIndex + 1, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<ClassRoomVideoMoreBean> objectResp) {
                        ClassRoomVideoMoreBean classRoomVideoMoreBean = objectResp.getRespData();

                        // pageIndex moves only here, so two load-more calls made before either
                        // returns both ask for the same page.
                        pageIndex++;

                        view.showMoreClassRoomVideos(classRoomVideoMoreBean.getResultData());
                    }
                });
    }

    /**
     * Praises or unpraises one video for the logged-in account. The third argument is
     * fixed at 4.
     */
    @Override
    public void loadClassRoomVideosByType(String videoId, final int type) {
        // Cast chain from view to Fragment, to its Activity, to App; getActivity() returns null
        // when the Fragment is detached, so this has to run while attached.
        int accountId = ((App) ((Fragment) view).getActivity().getApplication()).getUserInfo().getAccountId();
        RetrofitClient.createService(CommonApi.class)
                .praiseContent(accountId, videoId, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<Integer> objectResp) {
                        boolean isStore;
                        // respData 1 maps to true and any other value to false; the final type
                        // argument is passed back unchanged with the result.
                        if(objectResp.getRespData() == 1) {
                            isStore = true;
                        } else {
                            isStore = false;
                        }
                        view.showClassRoomState(isStore, type);
                    }
                });
    }

    /**
     * Sends a verifyCollection request for contentId. eventId stays local and is returned to the
     * view when the cancel succeeds.
     */
    @Override
    public void searchClassRoomVideos(final String eventId, String contentId) {
        RetrofitClient.createService(MineService.class)
                .verifyCollection(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<CollectionCheckBean> stringObjectResp) {
                        // The branch depends on delStatus alone, and respCode is not checked here;
                        // a nonzero delStatus surfaces the server's respMsg as a toast instead.
                        if (stringObjectResp.getRespData().getDelStatus() == 0)
                            view.showClassRoomError(eventId);
                        else {
                            view.showToast(stringObjectResp.getRespMsg());
                        }
                    }
                });
    }
}
