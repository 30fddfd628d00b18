/*
 * Backs the detail screen of one dynamic post: loading it with its likes and paged replies, liking
 * it, reporting it, deleting it, liking and unliking a reply, posting a comment and following an
 * account. Every request is built through RetrofitClient, runs on the IO scheduler and delivers on
 * the Android main thread to the shared view. loadComments fills the header and the first ten
 * replies and resets the reply page counter that loadMoreComments advances. likeFind also triggers
 * refreshDetailHeader, which refetches only the header.
 */
package com.project.huibinzang.presenter.find;

import android.app.Activity;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.find.FindDetailContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.FindService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.find.FindDetailResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class FindDetailPresenter extends FindDetailContract.Presenter {

    /**
     * Last reply page shown; it is changed only by the two comment loaders, not by the header
     * refresh.
     */
    private int pageNum = 1;

    /**
     * One getDynamicReplies call returns the post header with its like list and the first ten
     * replies, so the view gets showFindDetail before showComments.
     */
    @Override
    public void loadComments(String id) {
        RetrofitClient.createService(FindService.class)
                .getDynamicReplies(id, 1, 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        FindDetailResp resp = (FindDetailResp) baseBean;
                        pageNum = 1;
                        view.showFindDetail(resp.getRespData().getDynamicDetail(), resp.getRespData().getDdFabulousList());
                        view.showComments(resp.getRespData().getCommentList());
                    }
                });
    }

    @Override
    public void loadMoreComments(String id) {
        // Same query with page pageNum + 1; only the reply list is used from the response.
        RetrofitClient.createService(FindService.class)
                .getDynamicReplies(id, 1, pageNum + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        FindDetailResp resp = (FindDetailResp) baseBean;
                        pageNum = pageNum + 1;
                        view.showMoreComments(resp.getRespData().getCommentList());
                    }
                });
    }

    /**
     * Toggles the like through likeDynamic; a response value of 1 means liked, anything else means
     * not liked.
     */
    @Override
    public void likeFind(String id) {
        RetrofitClient.createService(FindService.class)
                .likeDynamic(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RespBaseBean>(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<Integer> resp = (ObjectResp<Integer>) baseBean;
                        // This starts before showCollectState but finishes later, because the header
                        // is a separate asynchronous request.
                        refreshDetailHeader(id);
                        // For example, 1 gives true and 0 gives false.
                        boolean isFollowed = resp.getRespData() == 1;
                        view.showCollectState(isFollowed);
                    }
                });
    }

    /**
     * Sends content as a report of the post through reportDynamic with type 1, then calls
     * showCommentEmpty on success.
     */
    @Override
    public void unlikeFind(String id, String content) {
        RetrofitClient.createService(FindService.class)
                .reportDynamic(id, content, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<String> resp = (ObjectResp<String>) baseBean;
                        view.showCommentEmpty();
                    }
                });
    }

    @Override
    public void collectFind(String id) {
        // Requires the view to be an Activity whose Application is App, with user info loaded;
        // otherwise the cast or getAccountId throws before any request is made.
        App app = (App) ((Activity) view).getApplication();
        int userId = app.getUserInfo().getAccountId();
        // Likes the reply with this id for the current account; a 1 in the response is passed on
        // as true.
        RetrofitClient.createService(CommonApi.class)
                .fabulousReply(userId, id, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<Integer> resp = (ObjectResp<Integer>) baseBean;
                        view.showFollowState(id, resp.getRespData() == 1);
                    }
                });
    }

    @Override
    public void cancelCollectFind(String id) {
        // Same account lookup and preconditions as collectFind.
        App app = (App) ((Activity) view).getApplication();
        int userId = app.getUserInfo().getAccountId();
        // Removes that like; the view only gets the id back.
        RetrofitClient.createService(CommonApi.class)
                .deleteReply(userId, id, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<String> resp = (ObjectResp<String>) baseBean;
                        view.showLikeResult(id);
                    }
                });
    }

    @Override
    public void followAuthor(String id) {
        // Deletes the post through deleteDynamic and passes its id to showCommentResult.
        RetrofitClient.createService(FindService.class)
                .deleteDynamic(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<String> resp = (ObjectResp<String>) baseBean;
                        view.showCommentResult(id);
                    }
                });
    }

    @Override
    public void loadAdmires(String id, String content) {
        // Saves content as a comment on id with type 6 and, once stored, hides the second loading
        // indicator; the comment list is not reloaded here.
        RetrofitClient.createService(CommonApi.class)
                .saveComment(id, content, 6)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<String> resp = (ObjectResp<String>) baseBean;
                        view.hideLoading2();
                    }
                });
    }

    @Override
    public void loadFindDetail(int id) {
        // Follows or unfollows the account with this int id through followAccount; a response of 1
        // means now followed, shown through showLikeState.
        RetrofitClient.createService(CommonApi.class)
                .followAccount(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        CelebrityFocusResp resp = (CelebrityFocusResp) baseBean;
                        boolean isFollowed = resp.getRespData() == 1;
                        view.showLikeState(isFollowed);
                    }
                });
    }

    /**
     * Asks for page 1 with size 1, which is enough for the header and its like list. The reply in
     * it is ignored and pageNum is untouched, so the reply paging on screen stays in step.
     */
    private void refreshDetailHeader(String id) {
        RetrofitClient.createService(FindService.class)
                .getDynamicReplies(id, 1, 1, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        FindDetailResp resp = (FindDetailResp) baseBean;
                        view.showFindDetail(resp.getRespData().getDynamicDetail(), resp.getRespData().getDdFabulousList());
                    }
                });
    }
}
