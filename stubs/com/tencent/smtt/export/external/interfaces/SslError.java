// Stand-in for the Tencent X5 SSL error (com.tencent.smtt.export.external.interfaces.SslError):
// the app reads nothing from it.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
