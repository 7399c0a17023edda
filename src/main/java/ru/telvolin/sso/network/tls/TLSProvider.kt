package ru.telvolin.sso.network.tls

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** TLS settings of the SDK's HTTP clients and login WebView (pinned certificates on top of the platform's). */
interface TLSProvider {
    fun getSSLSocketFactory(): SSLSocketFactory?

    fun getTrustManager(): X509TrustManager?

    fun isCertificateTrusted(certificate: X509Certificate): Boolean
}
