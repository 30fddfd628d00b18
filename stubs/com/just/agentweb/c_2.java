/*
 * Replacement for AgentWeb (library not served), under the names its callers write: a thin
 * wrapper that puts an android.webkit.WebView into the parent the caller gives and loads a URL.
 * Chain: a(activity) -> a(parent[, index], params) -> a() no indicator / b() a progress line ->
 * a(client), a(errorLayout, reloadViewId) -> a() create -> a() ready -> a(url) load.
 * c().b() is the WebView, e().a(url) loads another URL.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class c_2 {
    private final FrameLayout container;
    private final WebView webView;
    private final int errorLayout;
    private final int reloadViewId;
    private View errorView;
    private String url;

    private c_2(CommonBuilder builder) {
        Builder base = builder.base;
        Activity activity = base.activity;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (base.indicator) {
            final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            container.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (3 * activity.getResources().getDisplayMetrics().density)));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        bd client = builder.client != null ? builder.client : new bd();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        errorLayout = builder.errorLayout;
        reloadViewId = builder.reloadViewId;
        if (base.index >= 0) {
            base.parent.addView(container, base.index, base.params);
        } else {
            base.parent.addView(container, base.params);
        }
    }

    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    /** Ready: nothing more to set up. */
    public c_2 a() {
        return this;
    }

    /** Loads url. */
    public c_2 a(String url) {
        this.url = url;
        if (errorView != null) {
            container.removeView(errorView);
            errorView = null;
        }
        webView.loadUrl(url);
        return this;
    }

    /** The web view's creator: this wrapper. */
    public c_2 c() {
        return this;
    }

    public WebView b() {
        return webView;
    }

    /** The URL loader: this wrapper. */
    public c_2 e() {
        return this;
    }

    void showErrorView() {
        if (errorLayout == 0 || errorView != null) {
            return;
        }
        errorView = View.inflate(container.getContext(), errorLayout, null);
        View reloadView = reloadViewId == -1 ? errorView : errorView.findViewById(reloadViewId);
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(url);
            }
        });
        container.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        int index = -1;
        ViewGroup.LayoutParams params;
        boolean indicator;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder a(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public Builder a(ViewGroup parent, ViewGroup.LayoutParams params) {
            return a(parent, -1, params);
        }

        /** No progress indicator. */
        public CommonBuilder a() {
            return new CommonBuilder(this);
        }

        /** A progress line along the top of the page. */
        public CommonBuilder b() {
            indicator = true;
            return new CommonBuilder(this);
        }
    }

    public static class CommonBuilder {
        final Builder base;
        bd client;
        int errorLayout;
        int reloadViewId = -1;

        CommonBuilder(Builder base) {
            this.base = base;
        }

        public CommonBuilder a(bd client) {
            this.client = client;
            return this;
        }

        /** The view shown when the page fails, and the id in it that reloads (-1: the whole view). */
        public CommonBuilder a(int errorLayout, int reloadViewId) {
            this.errorLayout = errorLayout;
            this.reloadViewId = reloadViewId;
            return this;
        }

        /** Creates the web view in its parent. */
        public c_2 a() {
            return new c_2(this);
        }
    }
}
