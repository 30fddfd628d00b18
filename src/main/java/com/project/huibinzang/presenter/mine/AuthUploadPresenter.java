/*
 * Uploads an authentication image together with its type label as one multipart request. The
 * request runs on the io scheduler and results come back on the Android main thread. On a response
 * code of 1, it marks the stored user info as authenticated before telling the view. The
 * Application is reached through the view, so the view must be an Activity.
 */
package com.project.huibinzang.presenter.mine;

import android.app.Activity;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineAvatarContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>认证上传Activity中的Presenter
 */

public class AuthUploadPresenter extends MineAvatarContract.Presenter {

    @Override
    public void uploadAvatar(String fileType, File file) {
        MultipartBody.Part image = null;

        // With a null file no image part is built, and null goes to submitAuth in its place.
        if (file != null) {
            // The image goes under the form field imageFile as multipart/form-data, and the file's
            // own name is used as the filename.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            image = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);
        }

        // fileType is wrapped as a text/plain body, so it travels as its own part of the same
        // request as the image.
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), fileType);
        RetrofitClient.createService(CommonApi.class)
                .submitAuth(type, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        // BaseObserver hands over the base type; the cast assumes the submitAuth
                        // response is an ObjectResp.
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<Object> stringObjectResp) {
                        // Only respCode 1 sets isAuth and calls showAvatarResult; any other code
                        // leaves the user info unchanged, and nothing reaches the view from here.
                        if(stringObjectResp.getRespCode() == 1) {
                            ((App) ((Activity) view).getApplication()).getUserInfo().setIsAuth(1);
                            view.showAvatarResult();
                        }

                    }
                });
    }

}
