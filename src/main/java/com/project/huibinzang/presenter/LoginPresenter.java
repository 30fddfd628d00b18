/*
 * Logs in with a mobile number and password, then fetches the account details and tells the view
 * the login succeeded. The token from the login reply and both credentials are saved to shared
 * preferences with auto-login turned on before the detail request starts, so they stay saved even
 * if that second request fails. The detail request sends the push registration ID; its result is
 * set on the App and the account id saved. The view must be an Activity, since both the App lookup
 * and the preferences call cast it.
 */
package com.project.huibinzang.presenter;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.LoginContract;
import com.project.huibinzang.model.bean.common.LoginBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.ContextHolder;
import com.project.huibinzang.util.SharedPreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.LoginPresenter {
    /**
     * Holds the last login token; written only in the login callback.
     */
    private String token;

    @Override
    public void login(final String mobile, final String password) {
        RetrofitClient.createService(CommonApi.class)
                .login(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>(this) {
                    @Override
                    public void onSuccess(LoginBean resp) {
                        // store token and credentials for automatic login
                        token = resp.getRespData();
                        SharedPreUtils.getInstance().saveValue("loginToken", token);
                        SharedPreUtils.getInstance().saveValue("login_mobile", mobile);
                        SharedPreUtils.getInstance().saveValue("login_pwd", password);
                        SharedPreUtils.getInstance().saveValue("isAutoLogin", true);

                        // Chained inside onSuccess so the detail request starts only after the
                        // token is stored.
                        loadUserInfo();
                    }
                });
    }

    private void loadUserInfo() {
        // Reads the registration ID for logging; it is read again for the request below.
        Log.i("getUserInfo1===========", "getUserInfo: " + JPushInterface.getRegistrationID(ContextHolder.getContext()));
        RetrofitClient.createService(CommonApi.class)
                .getAccountDetail(JPushInterface.getRegistrationID(ContextHolder.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<UserInfoBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<UserInfoBean> resp) {
                        UserInfoBean respData = resp.getRespData();
                        ((App) ((Activity) view).getApplication()).setUserInfo(respData);
                        // The account id is saved as its decimal string, e.g. 42 becomes "42".
                        SharedPreUtils.getInstance((Activity) view).saveValue("accountId",
                                String.valueOf(respData.getAccountId()));
                        // Called last, so the user info is already on the App and in preferences
                        // when the view reacts.
                        view.onLoginSuccess();
                    }
                });
    }
}
