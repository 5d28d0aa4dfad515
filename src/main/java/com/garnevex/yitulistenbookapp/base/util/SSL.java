/*
 * Provides default-trust HTTPS pieces. sslSocketFactory initialises an SSL context with the single
 * manager from trustManager(), and hostnameVerifier returns the platform default. trustManager()
 * is public, so a client can be given a default X509 manager alongside the factory. Each call
 * creates fresh objects, so the manager inside the factory and one fetched separately are
 * different instances.
 */
package com.garnevex.yitulistenbookapp.base.util;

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
 * 使用系统默认的证书校验
 */

public class SSL {

    /**
     * 处理 HTTPS 请求，使用系统默认的证书校验
     */
    public static SSLSocketFactory sslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("SSL");
        // Null key managers mean no client certificate is offered. Any failure inside
        // trustManager() escapes as IllegalStateException rather than as the declared exceptions.
        sslContext.init(null,getTrustManager(),new SecureRandom());
        return sslContext.getSocketFactory();
    }

    public static X509TrustManager trustManager(){
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore selects the platform's default trust store; the
            // first X509TrustManager found is returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Only reached if the factory produced no X509 manager.
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static HostnameVerifier hostnameVerifier(){
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private static TrustManager[] getTrustManager(){
        TrustManager[] trustManagers = new TrustManager[]{trustManager()};
        return trustManagers;
    }
}
