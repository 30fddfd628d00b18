/*
 * Backs a live-sharing screen with three independent server calls. One fetches share info for a
 * business id, one fetches a list of code/value options, and one submits room details with an
 * optional cover image as a multipart upload. Each request runs on the io scheduler, is delivered
 * on the main thread and ends in one view call. No state is kept between calls. createShareLink
 * casts the view to Context to convert the image path, so the view has to be a Context for that
 * method.
 */
package com.project.huibinzang.presenter2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.ShareCodeContract;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.LiveService;
import com.project.huibinzang.util.ImageUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description: 分享直播
 */
public class LiveInfoPresenter extends ShareCodeContract.Presenter {
    @Override
    public void loadShareCode(final int shareType, String bizId, int sharePlatform) {
        RetrofitClient
                .createService(LiveService.class)
                .getShareInfo(bizId,9,sharePlatform)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<ShareInfoBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<ShareInfoBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<ShareInfoBean> respBaseBean) {
                        view.showShareCode(shareType,respBaseBean.getRespData());
                    }
                });
    }

    @Override
    public void cancelShareCode() {
        // Requests master-data codes with the fixed value 21. The view receives the list nested
        // two levels down, respData then resultData.
        RetrofitClient
                .createService(CommonApi.class)
                .getMasterDataCodes(21)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayCountResp<CodeValuePair>>(this) {
                    @Override
                    public void onSuccess(ArrayCountResp<CodeValuePair> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayCountResp<CodeValuePair> respBaseBean) {
                        view.showShareOptions(respBaseBean.getRespData().getResultData());
                    }
                });
    }

    @Override
    public void createShareLink(Map<String, Object> map, String path) {
        File file = null;
        // A form-type builder is created in both branches, so completeRoomInfo always receives a
        // parts list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (path == null){
            // With no path, a placeholder text part is added. OkHttp's MultipartBody.Builder.build
            // throws IllegalStateException when no parts have been added, so the build calls below
            // need at least one part.
            builder.addFormDataPart("aaa","aaa");
            builder.build().parts();

        }else {
            file = new File(path);
        }
        RequestBody requestFile1 = null;
        // Only when a path was given: the file goes through ImageUtils.uri2file with the view as
        // Context. It is then attached as form part coverImg under the converted file's name.
        if (file != null) {
            //图片转化为二进制文件
            File imgFile = ImageUtils.uri2file((Context) view,Uri.fromFile(file));
            requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            builder.addFormDataPart("coverImg", imgFile.getName(), requestFile1);
        }

        // map carries the plain fields and the builder's parts carry the placeholder or the image.
        // build is called at this point, so the parts include everything added above.
        RetrofitClient
                .createService(LiveService.class)
                .completeRoomInfo(map,builder.build().parts())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<String>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<String> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<String> respBaseBean) {
                        // On success the response string is not read; the method only logs and
                        // tells the view.
                        Log.i("LiveInfoPreenter", "onSuccess: ");
                        view.showShareLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
