/*
 * Extends the plain web page screen with an optional share button, a JavaScript bridge named
 * "control", and an image picker that answers file inputs on the page. The parent's initViews
 * calls this class's initWebView and loads the URL; after that, content_id and content_type are
 * read, and if has_share is true the right button is shown. Tapping it fetches share details
 * through CommonApi and hands them to ShareUtils. When the page asks for a file, the image
 * selector opens with request code 1 and the page's callback is kept in the static fileCallback.
 * onActivityResult later answers that callback with the chosen file or with null.
 */
package com.project.huibinzang.ui.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.JsInteraction;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.widget.TopBar;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.List;

/**
 * @desc 通用WebView页面
 */
public class WebViewActivity extends SimpleWebViewActivity {

    /**
     * Static, so the pending callback is held outside the activity instance between the file
     * request and the picker's result. The chrome client sets it, and onActivityResult clears it
     * after answering.
     */
    public static ValueCallback fileCallback;
    private int contentType;
    private String contentId;

    @Override
    protected String getPageName() {
        // Uses the title the parent's initViews put on the selected bar, so it depends on
        // initViews having run.
        return topBar.getTitle();
    }

    @Override
    protected void initViews() {
        // The parent's initViews has already started loading the URL, so the share setup below
        // happens after loading begins.
        super.initViews();
        contentId = getIntent().getStringExtra("content_id");
        // content_type defaults to 1 when absent. content_id is null when the extra is missing.
        contentType = getIntent().getIntExtra("content_type", 1);
        if (getIntent().getBooleanExtra("has_share", false)) {
            topBar.setRightButtonVisibility(true);
            topBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRightClick() {
                    // The request runs on the IO scheduler and the result is handled on the main
                    // thread. ProgressObserver receives the protected progressDialog.
                    RetrofitClient.createService(CommonApi.class).getShareDetails(contentId, contentType)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ProgressObserver(WebViewActivity.this, progressDialog) {
                                @Override
                                public void onSuccess(RespBaseBean tData) {
                                    // The response is cast unchecked to ObjectResp<ShareInfoBean>;
                                    // its respData supplies the URL, title, message and image
                                    // passed to the share call.
                                    handleResult((ObjectResp<ShareInfoBean>) tData);
                                }

                                public void handleResult(ObjectResp<ShareInfoBean> data) {
                                    ShareInfoBean bean = data.getRespData();
                                    ShareUtils.getInstance(WebViewActivity.this).share(bean.getShareURL(), bean.getShareTitle(), bean.getShareMessge(), bean.getShareImage());
                                }
                            });
                }
            });
        }
    }

    @Override
    protected void initWebView() {
        // super.initWebView leaves JavaScript and DOM storage enabled, but both clients it
        // installs are replaced below.
        super.initWebView();
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Exposes a JsInteraction object to the page's JavaScript under the global name control.
        mWebView.addJavascriptInterface(new JsInteraction(this), "control");
        mWebView.getSettings().setCacheMode(2);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书有误时不继续加载
                handler.cancel();
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // This is the newer file-chooser entry point. Returning true tells the WebView
                // that the app will answer filePathCallback later, which happens in
                // onActivityResult.
                openImageSelector();
                fileCallback = filePathCallback;
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                // This is the older file-chooser entry point, which takes a single-Uri callback.
                // It stores the callback in the same static field.
                openImageSelector();
                fileCallback = filePathCallback;
            }
        });
    }

    private void openImageSelector() {//打开图片选择框架
        com.yuyh.library.imgsel.d.b_2 config = new com.yuyh.library.imgsel.d.b_2.a_2()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // 是否显示拍摄图片
                .needCamera(true)
                // 标题栏背景色
                .titleBgColor(0xff5b5c66)
                // 状态栏背景色
                .statusBarColor(Color.parseColor("#5B5C66"))
                .build();
        // Request code 1 matches the check in onActivityResult.
        com.yuyh.library.imgsel.a_2.a().a(activity, config, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 that carries data is delivered to the page. Every
        // other case, including a cancelled pick, goes to the branch that answers null.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result_images");
            for (String path : pathList) {//遍历路径
                Uri uri = Uri.fromFile(new File(path));
                //适配安卓版本
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    fileCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    fileCallback.onReceiveValue(uri);
                }
            }
            // Cleared so that the next file request from the page starts with a fresh callback.
            fileCallback = null;
        } else {
            if (fileCallback != null) {
                // Answering null ends the page's pending file request without a file.
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen directly rather than stepping back through the WebView's history.
        super.onBackPressed();
        finish();
    }
}
