/*
 * Drives a comment thread screen: loading the comment subject with its likes and the first page of
 * replies, paging further replies, liking, posting, and deleting replies and the comment itself.
 * The page field tracks the last reply page shown; the first load resets it and each successful
 * next-page load advances it. After a reply is liked, a one-item detail request refreshes the
 * subject header. Methods that need the current account read it from the App reached through the
 * view, so the view must be an Activity of that App with user info set. All requests run on io and
 * report on the main thread.
 */
package com.project.huibinzang.presenter;

import android.app.Activity;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.CommentContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ReplyDetailResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReplyPresenter extends CommentContract.CommentPresenter {
    /**
     * Last reply page shown. The first load sets it to 1, and both page requests use a page size
     * of 10.
     */
    private int page = 1;

    @Override
    public void loadComments(String commentId) {
        // Requires the view to be an Activity whose App already holds user info; otherwise the
        // cast or getAccountId fails before any request is made.
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        // Always asks for page 1 of 10 replies. One response fills both the header (reply count,
        // subject, likes) and the reply list.
        RetrofitClient.createService(CommonApi.class)
                .getReplyDetail(accountId, commentId, 1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ReplyDetailResp) respBaseBean);
                    }

                    public void handleResult(ReplyDetailResp resp) {
                        // Reset only when the response arrives, so the next loadMoreComments call
                        // asks for page 2.
                        page = 1;
                        view.showCommentDetail(resp.getRespData().getReplyCount(),
                                resp.getRespData().getCommentSubject(), resp.getRespData().getFabulousList());
                        view.showComments(resp.getRespData().getCommentReply());
                    }
                });
    }

    @Override
    public void loadMoreComments(String commentId) {
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        // Requests the page after the last one shown. With page at 2 it asks for page 3 of 10
        // items.
        RetrofitClient.createService(CommonApi.class)
                .getReplyDetail(accountId, commentId, page + 1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ReplyDetailResp) respBaseBean);
                    }

                    public void handleResult(ReplyDetailResp resp) {
                        // Incremented only on success. A failed load leaves page as it was, so the
                        // next call retries the same page.
                        page++;
                        view.appendComments(resp.getRespData().getCommentReply());
                    }
                });
    }

    @Override
    public void admireReply(String replyId) {
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        // admireReply and admireComment send the same fabulousReply request, differing
        // only in the last argument (1 here, 2 below) and in the view callback.
        RetrofitClient.createService(CommonApi.class)
                .fabulousReply(accountId , replyId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<Integer>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<Integer> result) {
                        // Reports true only when the payload equals 1; the header refresh below
                        // runs whatever the result was.
                        view.onAdmireResult(replyId, result.getRespData() == 1);

                        //刷新点赞数
                        refreshReplyCount(replyId);
                    }
                });
    }

    @Override
    public void admireComment(String replyId) {
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        RetrofitClient.createService(CommonApi.class)
                .fabulousReply(accountId, replyId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<Integer>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<Integer> result) {
                        // Reports through onCommentAdmireResult rather than onAdmireResult, and
                        // true only for payload 1. No header refresh follows here.
                        view.onCommentAdmireResult(replyId, result.getRespData() == 1);
                    }
                });
    }

    @Override
    public void sendComment(String commentId, String comment) {
        // A new reply passes null for the last two arguments; replyComment passes the target
        // replyId and 1. Both only call onCommentSent afterwards.
        RetrofitClient.createService(CommonApi.class)
                .saveCommentReply(commentId, comment, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        view.onCommentSent();
                    }
                });
    }

    @Override
    public void replyComment(String commentId, String replyId, String comment) {
        // The arguments here are commentId, replyId, comment and 1 in that order, so the reply
        // text sits third rather than second as in sendComment.
        RetrofitClient.createService(CommonApi.class)
                .saveCommentReply(commentId, replyId, comment, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        view.onCommentSent();
                    }
                });
    }

    @Override
    public void deleteReply(String replyId) {
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        // deleteReply and deleteComment both call the deleteReply request, with 1 and 2 as the last
        // argument, and return replyId to different view callbacks.
        RetrofitClient.createService(CommonApi.class)
                .deleteReply(accountId, replyId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        view.onReplyDeleted(replyId);
                    }
                });

    }

    @Override
    public void deleteComment(String replyId) {
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        RetrofitClient.createService(CommonApi.class)
                .deleteReply(accountId, replyId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        view.onCommentDeleted(replyId);
                    }
                });
    }

    /**
     * 刷新点赞数
     * @param replyId
     */
    private void refreshReplyCount(String replyId) {
        // Asks for page 1 with a single item. Only the header fields are used, and the shown reply
        // list and the page field are left untouched.
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        RetrofitClient.createService(CommonApi.class)
                .getReplyDetail(accountId, replyId, 1,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ReplyDetailResp) respBaseBean);
                    }

                    public void handleResult(ReplyDetailResp resp) {
                        // replyId went in the commentId position of getReplyDetail, the same
                        // position loadComments uses for commentId.
                        view.showCommentDetail(resp.getRespData().getReplyCount(),
                                resp.getRespData().getCommentSubject(), resp.getRespData().getFabulousList());
                    }
                });
    }
}
