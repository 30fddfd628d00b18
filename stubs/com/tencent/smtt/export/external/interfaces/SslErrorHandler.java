// Stand-in for the Tencent X5 SSL error handler (com.tencent.smtt.export.external.interfaces.SslErrorHandler):
// hands on to android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
