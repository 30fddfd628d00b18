/*
 * Drives a live-room screen. Each contract method maps to either one server request or one
 * chatroom step through ChatroomManager and RongIMClient callbacks, and each ends in a single view
 * call. Server requests run on the io scheduler and are delivered on the main thread. Chatroom
 * callbacks run wherever the IM client invokes them. The presenter keeps no state of its own.
 * likeLive connects with the live's token, shareLive joins a room by its roomId, and
 * loadLiveComments quits a room by id.
 */
package com.project.huibinzang.presenter2;

import android.util.Log;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.LiveShareContract;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.LiveService;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;

import io.rong.imlib.RongIMClient;

/**
 * description: 直播详情
 */
public class LivePresenter extends LiveShareContract.Presenter {
    @Override
    public void commentLive(String token, String objectName, String content) {
        // Sends token, objectName and content to the startLive endpoint and passes the returned
        // LiveList to showLiveDetail.
        RetrofitClient
                .createService(LiveService.class)
                .startLive(token,objectName,content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<LiveList>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<LiveList> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<LiveList> respBaseBean) {
                        LiveList respData = respBaseBean.getRespData();
                        view.showLiveDetail(respData);
                    }
                });
    }

    @Override
    public void loadLiveDetail(String token) {
        // Sends the token together with the fixed values "app" and 2 to initLiveViewer. The
        // returned LiveList goes to showLiveReport.
        RetrofitClient
                .createService(LiveService.class)
                .initLiveViewer(token,"app",2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<LiveList>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<LiveList> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<LiveList> respBaseBean) {
                        LiveList respData = respBaseBean.getRespData();
                        view.showLiveReport(respData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer's error handling runs first, then the failure's
                        // localized message is shown as a toast. That message can be null for
                        // exceptions created without one.
                        super.onError(t);
                        view.showToast(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void likeLive(final LiveList liveList) {
        // Connects the chat client using the live's own token, so liveList must be non-null. Only
        // a successful connection reaches the view. An incorrect token produces no reaction at
        // all, and other errors are only logged.
        ChatroomManager.connect(liveList.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                onConnectedSuccess(userId);
            }

            public void onConnectedSuccess(String userId) {
                // Any exception thrown by the view callback is caught here, so it never propagates
                // back into the IM client's callback.
                try {
                    view.showLikeLive(liveList);
                } catch (Exception e) {
                    // 忽略异常
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("HbzLivePresenter", "onError: " + errorCode);
            }
        });
    }

    @Override
    public void shareLive(final LiveList liveList) {
        // Joins the chatroom named by liveInfo.roomId. showCollectLive is reached only after the
        // join succeeds. A failed join is logged and the view is not told.
        ChatroomManager.joinChatRoom(liveList.getLiveInfo().getRoomId(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                view.showCollectLive(liveList);
                Log.i("HbzLivePresenter", "onSuccess: 聊天室加入成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("HbzLivePresenter", "onError:聊天室加入失败 ");
            }
        });
    }

    @Override
    public void reportLive(String bizId, Integer shareType, int sharePlatform) {
        // Fetches share info for bizId and the platform, with the fixed value 9 sent as the type.
        // The resulting ShareInfoBean goes to showShareInfo.
        RetrofitClient
                .createService(LiveService.class)
                .getShareInfo(bizId,9,sharePlatform)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<ShareInfoBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<ShareInfoBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<ShareInfoBean> respBaseBean) {
                        ShareInfoBean respData = respBaseBean.getRespData();
                        view.showShareInfo(respData);
                    }
                });
    }


    @Override
    public void loadLiveShareInfo(int accountId) {
        // Calls followAccount for the account id. The response is reduced to a boolean.
        RetrofitClient
                .createService(CommonApi.class)
                .followAccount(accountId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CelebrityFocusResp>(this) {
                    @Override
                    public void onSuccess(CelebrityFocusResp respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(CelebrityFocusResp respBaseBean) {
                        // Only a respData of exactly 1 becomes true. Example: 1 → true, while 0 or
                        // 2 → false.
                        boolean value = respBaseBean.getRespData() == 1;
                        view.showLiveState(value);
                    }
                });
    }

    @Override
    public void loadLiveComments(String liveId) {
        // Quits the chatroom by liveId. showLiveLoading is called on both success and error, so
        // the view moves on whether or not the quit worked.
        ChatroomManager.quitChatRoom(liveId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.i("HbzLivePresenter", "onSuccess: 退出聊天室成功");
                view.showLiveLoading();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                view.showLiveLoading();
                Log.i("HbzLivePresenter", "errorCode 退出聊天室失败= " + errorCode);

            }
        });
    }

    @Override
    public void followLive(String accountId,int isFocus) {
        // Passes accountId and isFocus to the likeLive endpoint. The returned string goes to
        // showLiveComment.
        RetrofitClient
                .createService(LiveService.class)
                .likeLive(accountId,isFocus)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<String> respBaseBean) {
                        String respData = respBaseBean.getRespData();
                        view.showLiveComment(respData);
                    }
                });
    }

    @Override
    public void collectLive(String id) {
        // Calls closeLive with the id. On success it tells the view through showLiveEmpty, without
        // reading the response body.
        RetrofitClient
                .createService(LiveService.class)
                .closeLive(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<String> respBaseBean) {
                        view.showLiveEmpty();
                    }
                });
    }
}
