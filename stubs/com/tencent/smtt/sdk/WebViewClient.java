// Stand-in for the Tencent X5 web view client (com.tencent.smtt.sdk.WebViewClient). WebView
// hands the framework's client calls on to it; the defaults are the framework's.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
