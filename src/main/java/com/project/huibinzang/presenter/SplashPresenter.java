/*
 * Runs the splash screen's network calls: startup data, ad show and click reports, and a login
 * with stored credentials. Each request is made on the IO scheduler and answered on the main
 * thread. A successful login saves the token, mobile, password and an auto-login flag, then
 * fetches account detail with the JPush registration ID. It puts that detail in the App and
 * preferences and only then sends the view to the main screen; a rejected login or a request error
 * sends it to the login screen. The view must be an Activity, since the user-info step casts it to
 * reach the Application and preferences.
 */
package com.project.huibinzang.presenter;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.SplashContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.LoadingDataBean;
import com.project.huibinzang.model.bean.common.LoginBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.SplashAdvListBean;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.util.ContextHolder;
import com.project.huibinzang.util.SharedPreUtils;

public class SplashPresenter extends SplashContract.SplashPresenter{

    /**
     * Token from the latest successful login, set in onLoginResp just before the same value is
     * saved to preferences.
     */
    private String loginToken;

    @Override
    public void loadLoadingData(String versionNumber,String machineType) {
        // The version and machine type go to the server unchanged, and the view receives only the
        // response's data, not its codes.
        RetrofitClient.createService(CommonApi.class)
                .getStartupData(versionNumber,machineType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        onLoadingDataResp((ObjectResp<LoadingDataBean>) resp);
                    }
                    public void onLoadingDataResp(ObjectResp<LoadingDataBean> resp){
                        view.onLoadingDataLoaded(resp.getRespData());
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The failure callback runs after the base observer's own error handling.
                        view.onLoadingDataFailed();
                    }

                });
    }
    @Override
    public void clickAdv(SplashAdvListBean adv) {
        // Reports the click by the ad's id; the view gets the raw response together with the same
        // ad object that was passed in.
        RetrofitClient.createService(CommonApi.class)
                .clickSplashAd(adv.getAdvId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RespBaseBean>(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        view.onAdvClicked(resp,adv);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.onAdvClickFailed();
                    }
                });
    }

    @Override
    public void reportAdvShow(String advId) {
        // Same pattern as clickAdv but keyed by an id string, with no ad object handed back to the
        // view.
        RetrofitClient.createService(CommonApi.class)
                .showSplashAd(advId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RespBaseBean>(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        view.onAdvShowReported(resp);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.onAdvShowFailed();
                    }
                });
    }
    @Override
    public void login(String mobile, String password) {
        RetrofitClient.createService(CommonApi.class)
                .login(mobile,password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        onLoginResp((LoginBean) resp);
                    }

                    // Saves the token first, then the mobile and password given to login and
                    // isAutoLogin set to true, and only then starts the user-info request.
                    public void onLoginResp(LoginBean resp) {
                        loginToken = resp.getRespData();
                        SharedPreUtils.getInstance().saveValue("loginToken",loginToken);
                        SharedPreUtils.getInstance().saveValue("login_mobile", mobile);
                        SharedPreUtils.getInstance().saveValue("login_pwd", password);
                        SharedPreUtils.getInstance().saveValue("isAutoLogin", true);
                        fetchUserInfo();
                    }

                    // A failed login (a dataCode 2 answer opens the login screen by itself) leaves
                    // the splash for the login screen, which tries the stored login once more.
                    @Override
                    public void handleResult(RespBaseBean resp) {
                        super.handleResult(resp);
                        // && binds tighter than ||, so this reads respCode == 0 || (dataCode not 1
                        // and not 2). For example respCode 1 with dataCode 3 navigates, respCode 1
                        // with dataCode 2 does not, and respCode 0 navigates whatever the
                        // dataCode.
                        if (resp.getRespCode() == 0 || resp.getDataCode() != 1 && resp.getDataCode() != 2) {
                            view.navigateToLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A transport error ends at the login screen as well.
                        view.navigateToLogin();
                    }
                });
    }

    private void fetchUserInfo(){//登录时获取个人信息
        Log.i("getUserInfo0===========", "getUserInfo: " + JPushInterface.getRegistrationID(ContextHolder.getContext()));
        // The registration ID is read again here rather than reused from the log line, and is the
        // only argument of the account-detail request.
        RetrofitClient.createService(CommonApi.class)
                .getAccountDetail(JPushInterface.getRegistrationID(ContextHolder.getContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        onUserInfoResp((ObjectResp<UserInfoBean>) resp);
                    }
                    // This observer adds no error handling of its own, so navigateToMain is
                    // reached only from this success path.
                    public void onUserInfoResp(ObjectResp<UserInfoBean> resp) {
                        UserInfoBean infoBean = resp.getRespData();
                        ((App)((Activity) view).getApplication()).setUserInfo(infoBean);
                        // The account ID is saved as text, e.g. 42 becomes "42", before
                        // navigateToMain so the next screen finds it stored.
                        SharedPreUtils.getInstance(((Activity) view)).saveValue("accountId", String.valueOf(infoBean.getAccountId()));
                        view.navigateToMain();
                    }
                });

    }

}
