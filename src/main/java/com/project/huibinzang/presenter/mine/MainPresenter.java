/*
 * Drives a Fragment view that shows user info. loadUserInfo shows the user cached on App.
 * updateUserInfo fetches account details with the JPush registration ID, stores them back on App
 * and then shows them. checkUpdate compares the installed versionName with the server's to decide
 * whether to offer an APK download. All three cast view to Fragment and use its Activity, so they
 * need the fragment attached.
 */
package com.project.huibinzang.presenter.mine;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.contract.mine.UserInfoContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.common.LoadingDataBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ContextHolder;

public class MainPresenter extends UserInfoContract.Presenter {

    private int currentPage = 1;

    @Override
    public void loadUserInfo() {
        UserInfoBean userInfoBean = ((App) (((Fragment) view).getActivity().getApplication())).getUserInfo();
        if (userInfoBean == null) return;
        view.showUserInfo(userInfoBean);
    }

    @Override
    public void updateUserInfo() {
        RetrofitClient.createService(CommonApi.class)
                .getAccountDetail(JPushInterface.getRegistrationID(ContextHolder.getContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<UserInfoBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<UserInfoBean> resp) {
                        ((App) (((Fragment) view).getActivity().getApplication())).setUserInfo(resp.getRespData());
                        // Runs after the user is stored on App, so later loadUserInfo calls and
                        // other readers of App see the same data.
                        view.showUserInfo(resp.getRespData());
                    }
                });
    }

    @Override
    public void checkUpdate() {
        // versionName is compared part by part with the server's number below. For example, local "1.5"
        // against server "1.6" gives 1.5 < 1.6, so an update is offered.
        final String appVersion = CommonUtils.getPackageInfo(((Fragment) view).getActivity()).versionName;//获取app的版本号
        RetrofitClient.createService(CommonApi.class)
                .getStartupData(appVersion, "android")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResp<LoadingDataBean>>(((Fragment) view).getActivity()) {
                    @Override
                    public void onSuccess(ObjectResp<LoadingDataBean> resp) {
                        LoadingDataBean loadingDataBean = resp.getRespData();
                        String number = loadingDataBean.getVersionNumber();
                        // A null or empty version number from the server means no update, and the
                        // view gets true with no URL.
                        if (TextUtils.isEmpty(number)) {
                            view.showUserInfoResult(true, null);
                        } else {
                            //  有服务器上传新版本
                            if (CommonUtils.compareVersion(appVersion, number) < 0) {
                                // Reached only when compareVersion returns a negative number; a
                                // zero or positive result takes the branch below, the same outcome
                                // as an empty number.
                                view.showUserInfoResult(false, loadingDataBean.getApkURL());
                            } else {
                                view.showUserInfoResult(true, null);
                            }
                        }
                    }
                });
    }
}
