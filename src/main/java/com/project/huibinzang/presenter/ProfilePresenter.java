package com.project.huibinzang.presenter;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.PhoneBindContract;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.SharedPreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter extends PhoneBindContract.PhoneBindPresenter {
    @Override
    public void showToast(String phone) {
        RetrofitClient.createService(CommonApi.class)
                .getFastPwdCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        view.checkCode(resp.getRespData());
                    }
                });
    }

    @Override
    public void checkCode(String phone) {
        RetrofitClient.createService(CommonApi.class)
                .getPwdCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> resp) {
                        view.checkCode(resp.getRespData());
                    }
                });
    }

    @Override
    public void bindPhone(String phone, String code, String captcha, String password, String random) {
        RetrofitClient.createService(CommonApi.class)
                .resetPassword(phone, code, captcha, password, random)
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
                        view.onBindResult(isSuccess);
                    }
                });
    }
}
