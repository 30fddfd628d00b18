/*
 * Drives a content detail screen: loading the first comment page with share and collect info,
 * appending further pages, collecting the content, sending like and delete requests for a comment,
 * and saving a new comment. Paging state lives in the page field, which the first-page load resets
 * and the next-page load advances, each only after a response arrives. Requests that need the
 * current account read it from the App reached through the view, so the view must be an Activity
 * of that App. All network work runs on the io scheduler and every view callback runs on the main
 * thread.
 */
package com.project.huibinzang.presenter;

import android.app.Activity;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.CommentListContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ContentDetailResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContentDetailPresenter extends CommentListContract.CommentListPresenter {
    /**
     * Number of the last comment page shown. It starts at 1 and pairs with the fixed page size of
     * 10 used by both page requests.
     */
    private int page = 1;

    @Override
    public void loadCommentPage(String contentId, int type) {
        // Always requests page 1 with 10 items, whatever the current page value is.
        RetrofitClient.createService(CommonApi.class)
                .getContentDetail(contentId, type,1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ContentDetailResp) respBaseBean);
                    }

                    public void handleResult(ContentDetailResp resp) {
                        // Reset only once the response arrives, so a later next-page call asks for
                        // page 2.
                        page = 1;
                        view.showComments(resp.getRespData().getCommentList());
                        // Besides the comment list, the same response carries the detail URL,
                        // comment count and collect flag, which are passed together to
                        // onCommentPosted.
                        view.onCommentPosted(resp.getRespData().getDetailedURL(), resp.getRespData().getCount(), resp.getRespData().getIsCollect());
                        view.showShareInfo(resp.getRespData().getShareModel());
                    }
                });

    }

    @Override
    public void cancelAdmireComment(String contentId, int type) {
        // Requests the page after the last one shown. With page at 3 it asks for page 4 of 10
        // items.
        RetrofitClient.createService(CommonApi.class)
                .getContentDetail(contentId, type,page + 1,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ContentDetailResp) respBaseBean);
                    }

                    public void handleResult(ContentDetailResp resp) {
                        // page advances only on a successful response. A failed request leaves it
                        // unchanged, so the next call asks for the same page again.
                        page++;
                        view.appendComments(resp.getRespData().getCommentList());
                    }
                });

    }

    @Override
    public void deleteComment(String contentId, int type) {
        // Casts view to Activity and its Application to App. The view must be such an Activity
        // with user info already set, or this line throws before any request is sent.
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        // Shifts type 3 and type 2 down by one before collectContent: type 3 is sent as 2 and type
        // 2 as 1. Any other value, such as 1 or 4, is sent unchanged.
        if (type == 3) {
            type = 2;
        } else if (type == 2) {
            type = 1;
        }
        RetrofitClient.createService(CommonApi.class)
                .collectContent(accountId, contentId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<Integer>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<Integer> result) {
                        // The view gets true only when the payload equals 1; any other value
                        // reports false.
                        view.onPostResult(result.getRespData() == 1);
                    }
                });
    }

    @Override
    public void loadComments(String commentId) {
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        // Sends a fabulousReply request for commentId with the fixed last argument 1, and reports
        // the outcome under the same commentId.
        RetrofitClient.createService(CommonApi.class)
                .fabulousReply(accountId, commentId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<Integer>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<Integer> result) {
                        view.onAdmireResult(commentId, result.getRespData() == 1);
                    }
                });
    }

    @Override
    public void admireComment(String commentId) {
        int accountId = ((App) ((Activity) view).getApplication()).getUserInfo().getAccountId();
        // Sends a deleteReply request for commentId with last argument 1. The response payload is
        // ignored and the view is told that commentId was deleted.
        RetrofitClient.createService(CommonApi.class)
                .deleteReply(accountId, commentId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        view.onCommentDeleted(commentId);
                    }
                });
    }

    @Override
    public void postComment(String subjectId, String contentStr, int type, String desc) {
        int replyType;

        // replyType is chosen in two passes. Type 1 picks 4 when desc contains 访谈 and 3 otherwise,
        // so desc must be non-null for type 1 because contains is called on it. Every other type
        // starts at 0.
        if (type == 1) {
            replyType = desc.contains("访谈") ? 4 : 3;
        } else {
            replyType = 0;
        }

        // The second pass overrides only types 2, 3, 4 and 6: 2 becomes 3, 3 becomes 5, 4 becomes
        // 1 and 6 becomes 2. Type 1 keeps its first-pass value, and any other type, such as 5, is
        // sent as 0.
        if (type == 2) {
            replyType = 3;
        } else if (type == 3) {
            replyType = 5;
        } else if (type == 4) {
            replyType = 1;
        } else if (type == 6) {
            replyType = 2;
        }
        RetrofitClient.createService(CommonApi.class)
                .saveComment(subjectId, contentStr, replyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        // The payload is not inspected; onNoMoreComments is the only callback
                        // after a successful save.
                        view.onNoMoreComments();
                    }
                });
    }
}
