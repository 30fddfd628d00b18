/*
 * Supports a profile edit screen by loading two option lists for its pickers and submitting the
 * edited profile as a multipart request. A submit whose response has respCode 1 triggers a second
 * request. That request reloads account detail, stores it as the App-wide user info and only then
 * notifies the view, so the view callback comes after both requests. Each request runs on the io
 * scheduler and delivers to the main thread, where the view is cast to an Activity to reach the
 * App.
 */
package com.project.huibinzang.presenter;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.ProfileEditContract;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.mine.MineProvinceBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.ContextHolder;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditPresenter extends ProfileEditContract.ProfileEditPresenter {

    @Override
    public void loadProvinces() {
        // Fetches master data codes with the fixed argument 17. The inner resultData list of
        // code/value pairs, not the outer wrapper, goes to showOptions.
        RetrofitClient.createService(CommonApi.class)
                .getMasterDataCodes(17)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ArrayCountResp<CodeValuePair>) respBaseBean);
                    }

                    public void handleResult(ArrayCountResp<CodeValuePair> container) {
                        view.showOptions(container.getRespData().getResultData());
                    }
                });
    }

    @Override
    public void loadOptions() {
        // Fetches all provinces with the fixed argument 10 and passes the list straight to
        // showProvinces. Unlike the call above, this payload is a plain array rather than a count
        // wrapper.
        RetrofitClient.createService(CommonApi.class)
                .getProvinceAll(10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ArrayResp<MineProvinceBean>) respBaseBean);
                    }

                    public void handleResult(ArrayResp<MineProvinceBean> resp) {
                        view.showProvinces(resp.getRespData());
                    }
                });
    }

    @Override
    public void submitProfile(String nickname, String gender, String birthday, String provinceCode,
                              String cityCode, String introduction, String address, String headImgUri,
                              File file) {
        // Stays null when no file is given, and that null is then passed as the file argument of
        // editAccount.
        MultipartBody.Part fileHead = null;

        //头像
        if (file != null) {
            // The whole file becomes the body of a part named imageFile, and the file's own name
            // is used as the upload filename.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 通过RequestBody.create 创建multipart/form-data的part
            fileHead = MultipartBody.Part.createFormData("imageFile", file.getName(), body);
        }

        //昵称
        RequestBody nicknamePart = RequestBody.create(MediaType.parse("text/plain"), nickname);
        //性别
        RequestBody genderPart = RequestBody.create(MediaType.parse("text/plain"), gender);
        //生日
        RequestBody birthdayPart = RequestBody.create(MediaType.parse("text/plain"), birthday);
        //省
        RequestBody provinceCodePart = RequestBody.create(MediaType.parse("text/plain"), provinceCode);
        //市
        RequestBody cityCodePart = RequestBody.create(MediaType.parse("text/plain"), cityCode);
        //个性签名
        if (introduction == null) {
            // introduction and address are the only text fields replaced by an empty string when
            // null. nickname, gender, birthday, the two codes and headImgUri are passed as given.
            introduction = "";
        }
        RequestBody introductionPart = RequestBody.create(MediaType.parse("text/plain"), introduction);
        //地址
        if (address == null) {
            address = "";
        }
        // After addressPart comes a part built from headImgUri, which fills the occupation slot of
        // editAccount's argument list.
        RequestBody addressPart = RequestBody.create(MediaType.parse("text/plain"), address);
        //职位
        RequestBody occupationPart = RequestBody.create(MediaType.parse("text/plain"), headImgUri);

        //提交接口
        RetrofitClient.createService(CommonApi.class)
                .editAccount(nicknamePart, genderPart, birthdayPart, provinceCodePart, cityCodePart, introductionPart, addressPart, occupationPart, fileHead)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean entry) {
                        handleResult((ObjectResp<Object>) entry);
                    }

                    public void handleResult(ObjectResp<Object> resultObjectResp) {
                        // Only respCode 1 triggers the refresh; on any other code nothing is
                        // reported and view.onProfileSubmitted() is not called.
                        if (resultObjectResp.getRespCode() == 1) {
                            // The edit response's own payload is never read; the updated profile
                            // comes from the separate detail request.
                            refreshUserInfo();
                        }
                    }
                });
    }

    /**
     * Reloads account detail after a successful edit so the App-wide user info holds the new
     * profile, then tells the view through onProfileSubmitted.
     */
    private void refreshUserInfo() {
        // Sends this device's JPush registration id, obtained with the context from ContextHolder
        // rather than from the view.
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
                        // Runs after setUserInfo, so code reacting to onProfileSubmitted that
                        // reads the App user info sees the edited profile.
                        view.onProfileSubmitted();
                    }
                });
    }
}
