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

public class LoginPresenter3 extends SplashContract.SplashPresenter{

    private String loginToken;

    @Override
    public void loadLoadingData(String token,String userId) {
        RetrofitClient.createService(CommonApi.class)
                .getStartupData(token,userId)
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
                        view.onStartLoad();
                    }

                });
    }
    @Override
    public void cacheAdvList(SplashAdvListBean adv) {
        RetrofitClient.createService(CommonApi.class)
                .clickSplashAd(adv.getAdvId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RespBaseBean>(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        view.onAdvListLoaded(resp,adv);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.onAdvFinished();
                    }
                });
    }

    @Override
    public void loadAdv(String id) {
        RetrofitClient.createService(CommonApi.class)
                .showSplashAd(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RespBaseBean>(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        view.onRequestFailed(resp);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.onAdvSkipped();
                    }
                });
    }
    @Override
    public void reportStartup(String name, String pwd) {
        RetrofitClient.createService(CommonApi.class)
                .login(name,pwd)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        onLoginResp((LoginBean) resp);
                    }

                    public void onLoginResp(LoginBean resp) {
                        loginToken = resp.getRespData();
                        SharedPreUtils.getInstance().saveValue("loginToken",loginToken);
                        SharedPreUtils.getInstance().saveValue("login_mobile", name);
                        SharedPreUtils.getInstance().saveValue("login_pwd", pwd);
                        SharedPreUtils.getInstance().saveValue("isAutoLogin", true);
                        fetchUserInfo();
                    }

                    // A failed login (a dataCode 2 answer opens the login screen by itself) leaves
                    // the splash for the login screen, which tries the stored login once more.
                    @Override
                    public void handleResult(RespBaseBean resp) {
                        super.handleResult(resp);
                        if (resp.getRespCode() == 0 || resp.getDataCode() != 1 && resp.getDataCode() != 2) {
                            view.navigateToLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.navigateToLogin();
                    }
                });
    }

    private void fetchUserInfo(){//登录时获取个人信息
        Log.i("getUserInfo0===========", "getUserInfo: " + JPushInterface.getRegistrationID(ContextHolder.getContext()));
        RetrofitClient.createService(CommonApi.class)
                .getAccountDetail(JPushInterface.getRegistrationID(ContextHolder.getContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        onUserInfoResp((ObjectResp<UserInfoBean>) resp);
                    }
                    public void onUserInfoResp(ObjectResp<UserInfoBean> resp) {
                        UserInfoBean infoBean = resp.getRespData();
                        ((App)((Activity) view).getApplication()).setUserInfo(infoBean);
                        SharedPreUtils.getInstance(((Activity) view)).saveValue("accountId", String.valueOf(infoBean.getAccountId()));
                        view.navigateToMain();
                    }
                });

    }

}
