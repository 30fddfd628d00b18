/*
 * Loads a web page in a Tencent X5 WebView and shows it under a title bar, with the URL, title and
 * bar style read from the launching Intent. initViews picks the red or white TopBar, blocks mixed
 * content, calls the overridable initWebView hook and only then loads the URL. Because of that
 * order, a subclass that overrides initWebView has its clients and settings in place for the first
 * load. topBar and progressDialog are protected so subclasses can reach them.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.util.AndroidBug5497Workaround;
import com.project.huibinzang.widget.TopBar;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @desc 通用的WebView页面
 */
public class SimpleWebViewActivity extends SimpleActivity {

    @BindView(R.id.title_bar_red)
    TopBar mRedTopBar;
    @BindView(R.id.title_bar_white)
    TopBar mWhiteTopBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    protected TopBar topBar;
    protected ProgressDialog progressDialog;

    @Override
    protected void initViews() {
        AndroidBug5497Workaround.assistActivity(this);
        // A title_theme of 0, which is also the value used when the extra is absent, keeps the red
        // bar without changing any visibility. A value of 1 hides the red bar and shows the white
        // one.
        int titleTheme = getIntent().getIntExtra("title_theme", 0);
        String url = getIntent().getStringExtra("string_url");
        String title = getIntent().getStringExtra("string_title");
        if (titleTheme == 0) {
            topBar = mRedTopBar;
        } else if (titleTheme == 1) {
            mRedTopBar.setVisibility(View.GONE);
            mWhiteTopBar.setVisibility(View.VISIBLE);
            topBar = mWhiteTopBar;
        }
        topBar.setTitle(title);
        topBar.setRightButtonVisibility(false);
        // Mixed-content mode exists only from API 21. NEVER_ALLOW stops an https page from loading
        // http subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Must run before loadUrl so that the SSL client, JavaScript and DOM storage settings
        // already apply to the first request.
        initWebView();
        mWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_web;
    }

    /**
     * Hook that subclasses can override. A subclass that calls super and then sets its own
     * WebViewClient or WebChromeClient replaces the clients installed here, while the settings
     * made here stay in effect.
     */
    protected void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书有误时不继续加载
                handler.cancel();
            }
        });
        mWebView.getSettings().setCacheMode(2);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
    }
}
