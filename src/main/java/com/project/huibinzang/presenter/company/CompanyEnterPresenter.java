/*
 * Submits a company entry form as a multipart request, and loads the existing entry details for
 * display. submitEnter starts a new background thread that copies the request into the params map
 * and builds the imageParts list, then posts message 100 to handler. handler runs on the looper of
 * the thread that built this presenter; it reads those two fields and calls addCompany. Both
 * fields are shared between the threads, so they must be fully assigned before the message is
 * sent. Every network call runs on the io scheduler and delivers its result on the Android main
 * thread.
 */
package com.project.huibinzang.presenter.company;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.company.CompanyEnterContract;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.company.CompanyEnterInfo;
import com.project.huibinzang.model.bean.company.CompanyEnterReq;
import com.project.huibinzang.model.bean.company.CompanyEnterResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.util.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyEnterPresenter extends CompanyEnterContract.CompanyEnterPresenter {

    /**
     * Form parts built by submitEnter and read by handler; each submit replaces them.
     */
    private List<MultipartBody.Part> imageParts;
    /**
     * Text fields built by submitEnter and read by handler; each submit creates a new map, so keys
     * from an earlier call never carry over.
     */
    private Map<String, Object> params;


    @Override
    public void submitEnter(CompanyEnterReq req) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Gives this worker thread a Looper of its own; nothing is posted to it, because
                // the message goes to handler instead.
                Looper.prepare();
                params = new HashMap<>();
                params.put("area", req.getArea());
                params.put("city", req.getCity());
                params.put("companyIntroduce", req.getCompanyIntroduce());
                params.put("companyMobile", req.getCompanyMobile());
                params.put("companyName", req.getCompanyName());
                params.put("companyRegion", req.getCompanyRegion());
                params.put("companyMail",req.getCompanyMail());
                params.put("companyDomain", req.getCompanyDomain());
                params.put("majorBusiness", req.getMajorBusiness());
                params.put("majorBusinessName", req.getMajorBusinessName());
                // id and type 1 are only added together, and only for a non-null, non-empty id; a
                // blank id sends neither key.
                if (req.getId() != null && !"".equals(req.getId())){
                        params.put("id", req.getId());
                        params.put("type", 1);
                }
                // The placeholder branch runs only when both paths are empty. OkHttp's
                // MultipartBody.Builder.build throws when no part was added, so the else branch
                // relies on at least one path being non-empty.
                if (TextUtils.isEmpty(req.getImageFileAuth()) && TextUtils.isEmpty(req.getImageFileLogo())){
                    // 无图片时添加占位字段，保证请求体至少有一个部分
                    MultipartBody.Builder requestBody1 = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    requestBody1.addFormDataPart("aaa", "aaa");
                    imageParts = requestBody1.build().parts();
                }else{
                    MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    if (!TextUtils.isEmpty(req.getImageFileAuth())) {
                        File file = new File(req.getImageFileAuth());
                        // view is cast to Context here, so the attached view must be one or this
                        // throws ClassCastException. The part's file name comes from the File that
                        // ImageUtils returns, not from the original path.
                        File sourceFile = ImageUtils.uri2file((Context) view, Uri.fromFile(file));
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);

                        requestBody.addFormDataPart("imageFileAuth", sourceFile.getName(), imageBody);
                    }
                    if (!TextUtils.isEmpty(req.getImageFileLogo())) {
                        File file = new File(req.getImageFileLogo());
                        File sourceFile = ImageUtils.uri2file((Context) view, Uri.fromFile(file));
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);
                        requestBody.addFormDataPart("imageFileLogo", sourceFile.getName(), imageBody);

                    }
                    imageParts = requestBody.build().parts();
                }
                // Sent only after params and imageParts are assigned, so handler reads this
                // submit's values.
                handler.sendMessage(handler.obtainMessage(100));
                // quitSafely is requested before loop starts, so loop returns once the queue is
                // drained and the worker thread ends.
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();

    }

    @Override
    public void loadEnterInfo() {
        // Passes the response data straight to showEnterInfo; failures are left to BaseObserver.
        RetrofitClient.createService(CompanyService.class)
                .getCompanyDetail()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<CompanyEnterInfo>) resp);
                    }

                    public void handleResult(ObjectResp<CompanyEnterInfo> resp) {
                        ((CompanyEnterContract.CompanyEnterView) view).showEnterInfo(resp.getRespData());
                    }
                });
    }

    /**
     * Built with the Handler(Callback) constructor, so it binds to the Looper of the thread that
     * constructs the presenter, and handleMessage runs on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                RetrofitClient.createService(CompanyService.class)
                        .addCompany(params, imageParts)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(CompanyEnterPresenter.this) {
                            @Override
                            public void onSuccess(RespBaseBean resp) {
                                handleResult((CompanyEnterResp) resp);
                            }

                            public void handleResult(CompanyEnterResp resp) {
                                // respData picks the outcome: 1 shows respMsg as a toast, 2 shows
                                // it as an error, and any other value counts as success.
                                if (1 ==  resp.getRespData()){
                                    ((CompanyEnterContract.CompanyEnterView) view).showToast(resp.getRespMsg());
                                }else if (2 ==  resp.getRespData()){
                                    ((CompanyEnterContract.CompanyEnterView) view).showError(resp.getRespMsg());
                                }else{
                                    ((CompanyEnterContract.CompanyEnterView) view).onEnterSuccess();
                                }
                            }

                        });
            }
            // Returning false lets Handler.handleMessage also run after this callback.
            return false;
        }

    });
}
