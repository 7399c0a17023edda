/*
 * Configures an OkHttp client builder so that its TLS connections accept any server certificate
 * chain and any host name, then returns the same builder for chaining.
 */
package ru.landedex.sossdk.server

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * For SosSdkSettings.sslEnabled = false only (test servers with self-signed certificates): the
 * client accepts any certificate and any host name.
 */
@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
internal fun OkHttpClient.Builder.disableDebugSSLVerification(): OkHttpClient.Builder {
    // Every check method returns without throwing and no issuers are listed, so any chain passes.
    val trustAll = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }
    val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
    // The trust manager is passed together with the socket factory built from it, and the host
    // name verifier answers true for each host.
    return sslSocketFactory(context.socketFactory, trustAll).hostnameVerifier { _, _ -> true }
}
