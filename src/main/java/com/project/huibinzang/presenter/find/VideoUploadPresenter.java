/*
 * Publishes a post with an optional video in two independent flows that meet in uploadHandler.
 * loadPublishDetail puts a local video file into an OSS bucket and reports progress, completion or
 * failure as what-101 messages; on success it stores the object path in videoUrl, which the
 * handler then passes to the view. publishFind builds text and image request bodies on a new
 * thread, stores them in fields and posts a what-100 message, on which the handler calls
 * saveDynamic. The video path goes to the view and is not among the parts saveDynamic sends.
 */
package com.project.huibinzang.presenter.find;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.find.FindPublishContract;
import com.project.huibinzang.model.api.FindService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.util.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoUploadPresenter extends FindPublishContract.Presenter {
    /**
     * Kept only so cancelPublish can stop the video upload; null until loadPublishDetail runs.
     */
    private OSSAsyncTask<PutObjectResult> uploadTask;
    /**
     * Built by the background thread in publishFind and read by the handler when message 100
     * arrives; null means the input was empty.
     */
    private RequestBody contentPart;
    private RequestBody linkPart;
    private RequestBody titlePart;
    private RequestBody tagsPart;
    private RequestBody typePart;
    private List<MultipartBody.Part> imageParts;
    /**
     * Set only after a successful upload, and read by the handler for message 101 with arg1 101.
     */
    private String videoUrl;

    @Override
    public void loadPublishDetail(String video) {

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                "YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET");

        // The setting oss.endpoint points the upload elsewhere, e.g. at a local server.
        String endpoint = System.getProperty("oss.endpoint", "http://oss-cn-shanghai.aliyuncs.com");
        // Needs the view to be an Activity to get the application context.
        OSS oss = new OSSClient(((Activity) view).getApplicationContext(), endpoint, credentialProvider);
        //阿里云上的路径命名方式
        final String name = "video/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + Math.random() * 100 + System.currentTimeMillis() + ".mp4";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("community-out", name, video);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // arg1 is the percentage sent, at most 100, so only onSuccess's 101 marks completion.
                Message message = new Message();
                message.what = 101;
                // Multiplied before dividing so integer division keeps the percent, e.g. 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                message.arg1 = (int) (currentSize * 100 / totalSize);
                uploadHandler.sendMessage(message);

            }
        });

        //异步上传
        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Stored before the message is sent, so the handler can read it when it sees 101.
                videoUrl = "/" + name;
                Message message = new Message();
                message.what = 101;
                message.arg1 = 101;
                uploadHandler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                Message message = new Message();
                message.what = 101;
                // A negative arg1 is the failure signal the handler checks first.
                message.arg1 = -1;
                uploadHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void publishFind(final String content, final String title, final String tags, final String link, final List<String> imageList, final String type) {

        //在后台线程中构造请求体
        class BusinessThread implements Runnable {

            @Override
            public void run() {

                // Cleared so that an empty value this time does not resend one from an earlier
                // call.
                contentPart = null;
                titlePart = null;
                tagsPart = null;
                linkPart = null;
                typePart = null;
                imageParts = null;

                /*将文本参数转换成请求体*/
                if (content != null && !content.equals("")) {
                    // Each text field becomes a text/plain part only when it is non-null and
                    // non-empty.
                    contentPart = RequestBody.create(MediaType.parse("text/plain"),
                            content);
                }

                if (title != null && !title.equals("")) {
                    titlePart = RequestBody.create(MediaType.parse("text/plain"),
                            title);
                }

                if (tags != null && !tags.equals("")) {
                    tagsPart = RequestBody.create(MediaType.parse("text/plain"),
                            tags);
                }

                if (link != null && !link.equals("")) {

                    linkPart = RequestBody.create(MediaType.parse("text/plain"),
                            link);
                }

                if (type != null && !type.equals("")) {

                    typePart = RequestBody.create(MediaType.parse("text/plain"),
                            type);
                }

                if (imageList != null && imageList.size() > 0) {
                    /*图片转换成multipart请求体*/
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                    File upLoadFile;
                    for (int i = 0; i < imageList.size(); i++) {

                        upLoadFile = new File(imageList.get(i));
                        // The path goes through a file URI and ImageUtils.uri2file with the view
                        // as Context, and the returned file's name becomes the part's filename.
                        upLoadFile = ImageUtils.uri2file((Context) view, Uri.fromFile(upLoadFile));

                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),
                                upLoadFile);
                        // Every image uses the same form field name, imageFile.
                        builder.addFormDataPart("imageFile",
                                upLoadFile.getName(), body);
                    }

                    // Only the parts are kept, so saveDynamic can take them as a list.
                    imageParts = builder.build().parts();
                }


                // Sent last, after every field above is assigned, so the handler reads the fields
                // only once all of them are set.
                uploadHandler.sendMessage(uploadHandler.obtainMessage(100));
            }
        }

        //启动后台线程
        new Thread(new BusinessThread()).start();
    }

    /**
     * Created with a callback but no Looper, so it binds to the looper of the thread that
     * constructs the presenter, and every message is handled there.
     */
    Handler uploadHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Sends whatever parts the last publishFind left; the view hears only of
                    // success, through showPublishState(true).
                    RetrofitClient.createService(FindService.class)
                            .saveDynamic(contentPart, titlePart, tagsPart, linkPart, typePart, imageParts)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<RespBaseBean>(VideoUploadPresenter.this) {
                                @Override
                                public void onSuccess(RespBaseBean baseBean) {
                                    view.showPublishState(true);
                                }

                            });
                    break;

                    case 101:
                        // Upload messages are dropped once the view is gone.
                        if (view == null) return false;
                        // An arg1 below 0 means failure, 101 means completion with videoUrl passed
                        // on, and 0 to 100 is progress in percent.
                        if (msg.arg1 < 0) {
                            view.showPublishError("视频上传失败");
                        } else if (msg.arg1 > 100) {
                            view.showPublishResult("视频上传完成",msg.arg1);
                            view.showUploadProgress(videoUrl);
                        } else {
                            view.showPublishResult("视频上传中",msg.arg1);
                        }
                        break;
            }
            return false;
        }
    });

    @Override
    public void cancelPublish() {
        // Stops only the video upload; a publish already sent through saveDynamic is not affected.
        if (uploadTask != null) uploadTask.cancel();
    }
}
