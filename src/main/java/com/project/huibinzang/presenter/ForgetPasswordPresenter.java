/*
 * Drives the forgotten-password flow: it requests a captcha through one of two endpoints, then
 * submits the reset and reports each result back to the view. Every request runs on the io
 * scheduler and is observed on the Android main thread, so view callbacks run on the UI thread.
 * Responses go through a BaseObserver built with this presenter, and the onSuccess overrides are
 * the only handling written here.
 */
package com.project.huibinzang.presenter;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.ForgetPasswordContract;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.SharedPreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordPresenter extends ForgetPasswordContract.ForgetPasswordPresenter {
    @Override
    public void requestFastCaptcha(String phone) {
        // Both captcha requests pass respData straight to view.onCaptchaSent, so the view gets the
        // same kind of string and cannot tell which endpoint answered.
        RetrofitClient.createService(CommonApi.class)
                .getFastPwdCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        view.onCaptchaSent(resp.getRespData());
                    }
                });
    }

    @Override
    public void requestCaptcha(String phone) {
        RetrofitClient.createService(CommonApi.class)
                .getPwdCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        view.onCaptchaSent(resp.getRespData());
                    }
                });
    }

    @Override
    public void resetPassword(String mobile, String captcha, String captchaId, String password, String confirmPassword) {
        RetrofitClient.createService(CommonApi.class)
                .resetPassword(mobile, captcha, captchaId, password, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        // a response code of 1 means the password was changed
                        boolean isSuccess = resp.getRespCode() == 1;
                        if (isSuccess) {
                            SharedPreUtils.getInstance().saveValue("login_pwd", password);
                        }
                        // The view is told in both cases, with true only for respCode 1. On
                        // success the local save runs first, so it is already done when the view
                        // reacts.
                        view.onResetResult(isSuccess);
                    }
                });
    }
}
