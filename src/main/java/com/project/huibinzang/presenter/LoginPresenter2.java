package com.project.huibinzang.presenter;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.ShareContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.ContextHolder;
import com.project.huibinzang.util.SharedPreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests captchas, registers an account and, on success, loads and stores the new user's
 * details.
 */
public class LoginPresenter2 extends ShareContract.SharePresenter {

    @Override
    public void loadShareContent(String phone) {
        // loadShareContent and recordShare differ only in the endpoint, getCaptcha versus
        // getFastCaptcha. Both pass the response string to onShareSuccess without checking
        // respCode.
        RetrofitClient.createService(CommonApi.class)
                .getCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        view.onShareSuccess(result.getRespData());
                    }
                });
    }

    @Override
    public void recordShare(String phone) {
        RetrofitClient.createService(CommonApi.class)
                .getFastCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        view.onShareSuccess(result.getRespData());
                    }
                });
    }

    @Override
    public void shareToPlatform(String phone, String password, String code, String recommendCode) {
        RetrofitClient.createService(CommonApi.class)
                .registerAccount(phone, password, code, recommendCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        // respCode 1 is the only success; any other code reports "0" through
                        // onShareFailed and skips the user-info fetch.
                        if (result.getRespCode() == 1) {
                            // The token is stored before the follow-up request, so it stays saved
                            // even if fetching account detail fails.
                            SharedPreUtils.getInstance().saveValue("loginToken", result.getRespData());
                            //接口-查询用户信息
                            fetchUserInfo();
                        } else {
                            view.onShareFailed("0");
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // Sends this device's JPush registration ID, read through ContextHolder's context.
        RetrofitClient.createService(CommonApi.class)
                .getAccountDetail(JPushInterface.getRegistrationID(ContextHolder.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<UserInfoBean>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<UserInfoBean> userInfoBeanObjectResp) {
                        ((App) ((Activity) view).getApplication()).setUserInfo(userInfoBeanObjectResp.getRespData());
                        // The account ID is saved as a string under "accountId", so readers must
                        // parse it back.
                        SharedPreUtils.getInstance((Activity) view).saveValue("accountId", String.valueOf(userInfoBeanObjectResp.getRespData().getAccountId()));
                        view.onShareFailed("注册成功");
                    }
                });
    }
}
