package ru.telvolin.tls

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings for an SDK's HTTP clients and web views: a socket factory and trust manager that
 * accept the platform's trusted roots plus the pinned certificates, and a check for a single
 * certificate (used on WebView SSL errors).
 */
interface TLSProvider {
    /** Null when no extra certificates are loaded: the client keeps its default factory. */
    fun getSSLSocketFactory(): SSLSocketFactory?

    fun getTrustManager(): X509TrustManager?

    fun isCertificateTrusted(certificate: X509Certificate): Boolean
}
