/*
 * Registers a phone account through two chained requests. The register call returns a login token,
 * and on success a second call loads account detail, stores it in the App and saves the account id
 * before the view hears of success. Two captcha methods ask the server to send a code and hand
 * back the returned string. Every request runs on the io scheduler and reports on the main thread,
 * and the view must be an Activity whose Application is App, since the detail step casts it.
 */
package com.project.huibinzang.presenter;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.RegisterContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.ContextHolder;
import com.project.huibinzang.util.SharedPreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends RegisterContract.RegisterPresenter {

    @Override
    public void requestCaptcha(String phone) {
        // requestCaptcha and requestFastCaptcha differ only in the endpoint, getCaptcha versus
        // getFastCaptcha. Both pass the response string to onCaptchaSent without checking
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
                        view.onCaptchaSent(result.getRespData());
                    }
                });
    }

    @Override
    public void requestFastCaptcha(String phone) {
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
                        view.onCaptchaSent(result.getRespData());
                    }
                });
    }

    @Override
    public void register(String captcha, String captchaId, String mobile, String password) {
        // Sends the code, captchaId, mobile and password in one request; the outcome branch
        // depends on respCode alone.
        RetrofitClient.createService(CommonApi.class)
                .registerAccount(captcha, captchaId, mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<String>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<String> result) {
                        // respCode 1 is the only success; any other code reports "0" through
                        // onRegisterResult and skips the user-info fetch.
                        if (result.getRespCode() == 1) {
                            // The token is saved under loginToken before fetchUserInfo starts, so
                            // it is already stored when the detail request goes out.
                            SharedPreUtils.getInstance().saveValue("loginToken", result.getRespData());
                            //接口-查询用户信息
                            fetchUserInfo();
                        } else {
                            view.onRegisterResult("0");
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // Sends this device's JPush registration id as the only argument, obtained through
        // ContextHolder's context.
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
                        // Stores the account id as its decimal string under accountId; for
                        // example, 1024 becomes "1024".
                        SharedPreUtils.getInstance((Activity) view).saveValue("accountId", String.valueOf(userInfoBeanObjectResp.getRespData().getAccountId()));
                        // Success is signalled with the literal 注册成功 and failure above with "0",
                        // so the view tells the two outcomes apart by this string.
                        view.onRegisterResult("注册成功");
                    }
                });
    }
}
