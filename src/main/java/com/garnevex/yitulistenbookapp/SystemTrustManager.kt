/*
 * Wraps the platform's default X509 trust manager so YituListenBookApp.onCreate can build its
 * default SSLContext from it; checkClientTrusted returns without any check and getAcceptedIssuers
 * returns an empty array.
 */
package com.garnevex.yitulistenbookapp

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SystemTrustManager : X509TrustManager {

    // Server chains are validated against the platform's default trust store
    private val delegate: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    override fun checkClientTrusted(certificates: Array<X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(certificates: Array<X509Certificate>?, authType: String?) {
        // The default manager throws CertificateException when the chain does not lead to a root
        // in the system store, and that aborts the handshake.
        delegate.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        return arrayOfNulls<X509Certificate>(0)
    }
}
