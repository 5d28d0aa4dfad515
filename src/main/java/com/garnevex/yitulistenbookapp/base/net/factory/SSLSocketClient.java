/*
 * Builds HTTPS settings that rely on the platform's default certificate checks.
 * getSSLSocketFactory creates an SSL context whose only trust manager is the default X509 one
 * found by defaultTrustManager, and getHostnameVerifier returns the default verifier of
 * HttpsURLConnection. Every call builds a new context and looks up a new trust manager, so no
 * state is shared between calls.
 */
package com.garnevex.yitulistenbookapp.base.net.factory;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 这个类的作用是提供使用系统默认证书校验的 SSL 配置
 */
public class SSLSocketClient {
    public static HostnameVerifier getHostnameVerifier(){
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLSocketFactory getSSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("SSL");
        // Passing null key managers means no client certificate is offered. A failed trust manager
        // lookup surfaces here as IllegalStateException, not as either of the declared checked
        // exceptions.
        sslContext.init(null, getTrustManager(), new SecureRandom());
        return sslContext.getSocketFactory();
    }

    public static X509TrustManager[] getTrustManager(){
        X509TrustManager x509TrustManager = defaultTrustManager();
        return new X509TrustManager[]{ x509TrustManager };
    }

    private static X509TrustManager defaultTrustManager(){
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store; the loop
            // then returns the first X509TrustManager in its list.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory yields no X509 manager at all.
        throw new IllegalStateException("No X509TrustManager available");
    }
}
