/*
 * Uploads a set of image files as multipart form parts and reports success to the view.
 * saveMineTags converts each path to a file on a new worker thread and hands the finished parts to
 * uploadHandler as message 100. The handler then starts the addCompanyProduct call on the IO
 * scheduler and delivers the result on the main thread. The view must be a Context, because the
 * file conversion casts it to one.
 */
package com.project.huibinzang.presenter.mine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineTagContract;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.util.ImageUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadPresenter extends MineTagContract.Presenter {

    /**
     * Built at field initialisation with the constructor that takes no Looper, so it binds to the
     * looper of the thread that creates the presenter. That thread must have a looper, and the
     * callback runs on it.
     */
    Handler uploadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                // msg.obj is null when no paths were given, and the request is still sent.
                @SuppressWarnings("unchecked")
                List<MultipartBody.Part> parts = (List<MultipartBody.Part>) msg.obj;
                RetrofitClient.createService(MineService.class)
                        .addCompanyProduct(parts)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<RespBaseBean>(ImageUploadPresenter.this) {
                            @Override
                            public void onSuccess(RespBaseBean resp) {
                                view.showTagSaveResult(true);
                            }
                        });
            }
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }
    });

    @Override
    public void saveMineTags(final List<String> paths) {
        // Builds the multipart parts off the main thread, then posts the upload to the handler
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts null so an empty list never sends another call's parts.
                List<MultipartBody.Part> parts = null;
                if (paths != null && paths.size() > 0) {
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    File file;
                    // Each path adds one "imageFile" part, so two paths give a list of two parts
                    // in the same order.
                    for (int i = 0; i < paths.size(); i++) {
                        file = new File(paths.get(i));
                        file = ImageUtils.uri2file(((Context) view), Uri.fromFile(file));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("imageFile", file.getName(), requestBody);
                    }
                    parts = builder.build().parts();
                }
                // obtainMessage sets what to 100, the only code the handler acts on, and carries
                // the list, or null, as obj.
                uploadHandler.sendMessage(uploadHandler.obtainMessage(100, parts));
            }
        }).start();
    }
}
