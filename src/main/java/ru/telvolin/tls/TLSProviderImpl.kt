/*
 * Builds the TLS trust for chat connections from the platform store plus certificates read from
 * raw resources. The certificates are loaded once at construction. The combined trust manager is
 * built lazily on first use and is shared by getTrustManager and the socket factory, which is
 * cached after its first successful build. A server chain is checked against the platform roots
 * first, and only if that fails against a key store holding the loaded certificates. Each check
 * uses the host-aware platform API where the manager allows it.
 */
package ru.telvolin.tls

import android.content.Context
import android.net.http.X509TrustManagerExtensions
import android.util.Log
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * certificatesRaw holds raw resource ids of X.509 (PEM or DER) certificates. They are trusted
 * alongside the platform store, not in place of it; host is the name passed to the platform check.
 */
class TLSProviderImpl(
    context: Context,
    certificatesRaw: List<Int>,
    private val host: String
) : TLSProvider {

    /**
     * An empty list, from no ids or from every id failing to load, makes getSSLSocketFactory
     * return null.
     */
    private val certificates: List<X509Certificate> = loadCertificates(context, certificatesRaw)

    /**
     * Set by the first successful getSSLSocketFactory call and returned by later calls.
     */
    private var socketFactory: SSLSocketFactory? = null

    private val combinedTrustManager: X509TrustManager by lazy {
        // A null key store makes the factory trust the system's root certificates.
        val default = platformTrustManager(null)
        // With no loaded certificates there is no second manager, so a platform failure is
        // rethrown as is.
        val extra = if (certificates.isEmpty()) null else {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // load(null) initializes an empty store, which is required before entries can be set.
            keyStore.load(null)
            // The aliases cert0, cert1 and so on only have to be distinct within this store.
            certificates.forEachIndexed { i, cert -> keyStore.setCertificateEntry("cert$i", cert) }
            platformTrustManager(keyStore)
        }
        CombinedTrustManager(default, extra, host)
    }

    override fun getSSLSocketFactory(): SSLSocketFactory? {
        // With no extra certificates the client keeps its default factory, while getTrustManager
        // still returns the combined manager.
        if (certificates.isEmpty()) return null
        return socketFactory ?: try {
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // means the default source is used.
            SSLContext.getInstance("TLS").apply { init(null, arrayOf(combinedTrustManager), null) }
                .socketFactory.also { socketFactory = it }
        } catch (e: Exception) {
            // After a failure socketFactory stays null, so the next call tries again.
            Log.e(TAG, "ssl context", e)
            null
        }
    }

    /**
     * This builds the lazy manager even with no certificates, in which case it wraps only the
     * platform manager.
     */
    override fun getTrustManager(): X509TrustManager = combinedTrustManager

    /** True when a loaded certificate's key verifies the given certificate's signature. */
    override fun isCertificateTrusted(certificate: X509Certificate): Boolean =
        certificates.any { trusted ->
            runCatching { certificate.verify(trusted.publicKey) }.isSuccess
        }

    private class CombinedTrustManager(
        private val default: X509TrustManager,
        private val extra: X509TrustManager?,
        private val host: String
    ) : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            try {
                default.checkClientTrusted(chain, authType)
            } catch (e: CertificateException) {
                // If extra is null, the elvis rethrows the platform's exception. If extra is
                // present and passes, the call yields Unit, which is not null, so nothing is
                // thrown. If extra also fails, its exception is the one that propagates.
                extra?.checkClientTrusted(chain, authType) ?: throw e
            }
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            try {
                checkServer(default, chain, authType)
            } catch (e: CertificateException) {
                // Same fallback as the client check: a null extra rethrows the platform failure,
                // and a passing extra returns normally.
                extra?.let { checkServer(it, chain, authType) } ?: throw e
            }
        }

        /** The host-aware platform check where the manager supports it, else the plain one. */
        private fun checkServer(tm: X509TrustManager, chain: Array<out X509Certificate>?, authType: String?) {
            // The extensions constructor rejects managers it cannot wrap with
            // IllegalArgumentException, and those managers fall back to the plain check.
            val extensions = try {
                X509TrustManagerExtensions(tm)
            } catch (e: IllegalArgumentException) {
                null
            }
            // The chain is copied into an Array<X509Certificate> because the extensions API does
            // not take Array<out X509Certificate>. Passing host lets the platform apply its checks
            // for that host.
            if (extensions != null) extensions.checkServerTrusted(chain?.let { arrayOf(*it) }, authType, host)
            else tm.checkServerTrusted(chain, authType)
        }

        /**
         * The issuers of both managers, with the platform's issuers first.
         */
        override fun getAcceptedIssuers(): Array<X509Certificate> =
            default.acceptedIssuers + (extra?.acceptedIssuers ?: emptyArray())
    }

    private companion object {
        const val TAG = "TLSProvider"

        /**
         * A null store gives the system roots, and a given store gives a manager that trusts only
         * its entries. first() throws if the factory yields no X509 manager.
         */
        fun platformTrustManager(keyStore: KeyStore?): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(keyStore)
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        /** A certificate that fails to load is logged and skipped. */
        fun loadCertificates(context: Context, ids: List<Int>): List<X509Certificate> {
            val factory = CertificateFactory.getInstance("X.509")
            return ids.mapNotNull { id ->
                try {
                    // use closes the resource stream even when parsing throws.
                    context.resources.openRawResource(id).buffered().use {
                        factory.generateCertificate(it) as X509Certificate
                    }
                } catch (e: Exception) {
                    // A bad id or an unparsable file drops that entry only, so construction still
                    // succeeds.
                    Log.e(TAG, "certificate $id", e)
                    null
                }
            }
        }
    }
}
