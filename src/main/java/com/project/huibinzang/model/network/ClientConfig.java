/*
 * Builds the pieces an HTTPS client needs: a lazily created X509 trust manager from the platform
 * default store, a TLS socket factory built on it, and the OkHttp hostname verifier.
 * primaryOption() calls trustManager(), so the socket factory reuses that same cached manager.
 * Each security failure is rethrown as an unchecked IllegalStateException, so callers handle no
 * checked exceptions.
 */
package com.project.huibinzang.model.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * HTTPS 设置: 信任系统的证书, 按证书校验域名. 明文 http 的地址不经过这里
 */
public class ClientConfig {

    private static X509TrustManager trustManager;

    public static X509TrustManager trustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default certificate store.
                factory.init((KeyStore) null);
                trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    public static SSLSocketFactory primaryOption() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager()}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier secondaryOption() {
        return OkHostnameVerifier.INSTANCE;
    }
}
