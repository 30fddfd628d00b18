/*
 * Replacement for AgentWeb's WebViewClient (library not served), under the name its callers
 * write. When the main page fails to load it shows the error view set on the builder.
 */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class bd extends WebViewClient {
    c_2 agentWeb;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }
}
