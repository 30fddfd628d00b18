/*
 * Loads the notice screen with one unpaged message-list request whose reply carries four red-dot
 * flags and a list, and checks for a newer app version. The flags go to the view before the list,
 * each true only when the server sends 1. The update check needs the view to be an Activity and
 * reports false with a download URL when the server version is newer, true with null otherwise.
 */
package com.project.huibinzang.presenter;

import android.app.Activity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.contract2.NoticeContract;
import com.project.huibinzang.model.bean.common.LoadingDataBean;
import com.project.huibinzang.model.bean.common.MessageListResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationPresenter extends NoticeContract.NoticePresenter {
    @Override
    public void loadNoticeSettings() {
        // Page, size and type are passed as null, so no paging state is kept and the reply's list
        // is shown whole.
        RetrofitClient.createService(CommonApi.class)
                .getMessageList(null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageListResp>(this) {
                    @Override
                    public void onSuccess(MessageListResp resp) {
                        MessageListResp.RespData respData = resp.getRespData();
                        // Each flag is true only for the value 1, so 0 or 2 both become false; the
                        // order is admire, comments, concern, notice.
                        view.showNoticeSettings(respData.getIsAdmireRedDot() == 1,
                                respData.getIsCommentsRedDot() == 1, respData.getIsConcernRedDot() == 1,
                                respData.getIsNoticeRedDot() == 1);
                        view.showNotices(respData.getList());
                    }
                });
    }

    @Override
    public void checkUpdate() {
        // Kept final so the callback compares against the same installed version that was sent.
        final String version = CommonUtils.getPackageInfo((Activity) view).versionName;
        RetrofitClient.createService(CommonApi.class)
                .getStartupData(version, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResp<LoadingDataBean>>((Activity) view) {
                    @Override
                    public void onSuccess(ObjectResp<LoadingDataBean> resp) {
                        LoadingDataBean respData = resp.getRespData();
                        // a newer server version means an update is available
                        if (CommonUtils.compareVersion(version, respData.getVersionNumber()) < 0) {
                            view.onUpdateChecked(false, respData.getApkURL());
                        } else {
                            view.onUpdateChecked(true, null);
                        }
                    }
                });
    }
}
