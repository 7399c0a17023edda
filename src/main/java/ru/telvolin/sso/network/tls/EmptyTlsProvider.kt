/*
 * TLSProvider with no custom trust: no socket factory, no trust manager, and no certificate
 * trusted.
 */
package ru.telvolin.sso.network.tls

import java.security.cert.X509Certificate

class EmptyTlsProvider : TLSProvider {
    override fun getSSLSocketFactory() = null
    override fun getTrustManager() = null
    override fun isCertificateTrusted(certificate: X509Certificate) = false
}
