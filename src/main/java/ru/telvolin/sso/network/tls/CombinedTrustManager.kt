/*
 * Trust manager that accepts a chain if either the platform default or an optional extra trust
 * manager accepts it. Each check tries the default first and, on CertificateException, retries
 * with the extra, rethrowing the default's error when there is no extra. Server checks go through
 * Android's X509TrustManagerExtensions with the peer host from the socket or engine handshake when
 * one is available; the client checks ignore the connection.
 */
package ru.telvolin.sso.network.tls

import android.net.http.X509TrustManagerExtensions
import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509ExtendedTrustManager
import javax.net.ssl.X509TrustManager

class CombinedTrustManager(
    private val defaultTrustManager: X509TrustManager,
    private val extraTrustManager: X509TrustManager?
) : X509ExtendedTrustManager() {

    private val defaultExtensions = X509TrustManagerExtensions(defaultTrustManager)
    private val extraExtensions = extraTrustManager?.let { X509TrustManagerExtensions(it) }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            defaultTrustManager.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            // The elvis throws only when extraTrustManager is null; if the extra check fails, its
            // own exception propagates instead of e.
            extraTrustManager?.checkClientTrusted(chain, authType) ?: throw e
        }
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) =
        checkClientTrusted(chain, authType)

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) =
        checkClientTrusted(chain, authType)

    /**
     * Without a connection the host is null, so the platform check runs without a host name.
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        checkServerTrusted(chain, authType, null as String?)

    // The TLS stack passes the connection, whose handshake names the peer's host.
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) =
        checkServerTrusted(chain, authType, (socket as? SSLSocket)?.handshakeSession?.peerHost)

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) =
        checkServerTrusted(chain, authType, engine?.handshakeSession?.peerHost)

    private fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, host: String?) {
        try {
            // The extensions API is used so the peer's host name is passed to the platform check
            // along with the chain.
            defaultExtensions.checkServerTrusted(chain, authType, host)
        } catch (e: CertificateException) {
            // The returned chain list is discarded; only whether the check throws matters, and e
            // is rethrown only when extraExtensions is null.
            extraExtensions?.checkServerTrusted(chain, authType, host) ?: throw e
        }
    }

    /**
     * Union of both issuer lists, default first; duplicates are not removed.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val issuers = mutableListOf<X509Certificate>()
        issuers.addAll(defaultTrustManager.acceptedIssuers)
        extraTrustManager?.let { issuers.addAll(it.acceptedIssuers) }
        return issuers.toTypedArray()
    }
}
