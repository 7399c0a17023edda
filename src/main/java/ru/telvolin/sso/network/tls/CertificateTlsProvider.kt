/*
 * Builds TLS trust from X.509 certificates stored as raw Android resources, layered over the
 * platform's default trust. The constructor parses the resource IDs in order into the certificate
 * list and logs the first failure, keeping the certificates read before it. The combined trust
 * manager and socket factory are built lazily from that list; with no certificates no socket
 * factory is offered, though the trust manager still wraps the default trust alone.
 */
package ru.telvolin.sso.network.tls

import android.content.Context
import android.util.Log
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

class CertificateTlsProvider(
    context: Context,
    cartsRaw: Array<Int>
) : TLSProvider {

    private val certificates = arrayListOf<X509Certificate>()

    private var socketFactory: SSLSocketFactory? = null

    /**
     * Built on first use by getTrustManager or getSSLSocketFactory, after the init block has
     * filled certificates.
     */
    private val combinedTrustManager: CombinedTrustManager by lazy {
        val defaultTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default CA store.
        defaultTrustManagerFactory.init(null as KeyStore?)
        val defaultTrustManager = defaultTrustManagerFactory.trustManagers[0] as X509TrustManager
        val extraTrustManager = if (certificates.isNotEmpty()) {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            // The alias is the subject's distinguished name, so two certificates with the same
            // subject overwrite each other and only the last stays in the store.
            certificates.forEach { keyStore.setCertificateEntry(it.subjectX500Principal.name, it) }
            val extraTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            extraTrustManagerFactory.init(keyStore)
            extraTrustManagerFactory.trustManagers[0] as X509TrustManager
        } else {
            null
        }

        CombinedTrustManager(
            defaultTrustManager = defaultTrustManager,
            extraTrustManager = extraTrustManager
        )
    }

    init {
        loadCertificates(context, cartsRaw)?.let {
            AccountGlobals.logger?.log(SSOLog.Error("error certificate", SSOLogCategory.SYSTEM, it))
        }
    }

    /**
     * Returns the exception instead of throwing, so construction never fails; a bad resource ends
     * the loop at that point.
     */
    private fun loadCertificates(context: Context, cartsRaw: Array<Int>): Exception? {
        try {
            val trustStore = CertificateFactory.getInstance("X.509")

            for (certificateResourceId in cartsRaw) {
                val caInput = BufferedInputStream(context.resources.openRawResource(certificateResourceId))

                val ca = caInput.use {
                    trustStore.generateCertificate(it)
                }
                certificates.add(ca as X509Certificate)
            }
            return null
        } catch (exception: Exception) {
            return exception
        }
    }

    override fun getSSLSocketFactory(): SSLSocketFactory? {
        if (certificates.isEmpty()) return null

        // The factory is cached after the first success; a failed build is not cached, so the next
        // call tries again.
        return socketFactory ?: run {
            return try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(combinedTrustManager), null)
                socketFactory = sslContext.socketFactory
                socketFactory
            } catch (exception: Exception) {
                Log.e("TLSCertificateProvider", "error certificate", exception)
                null
            }
        }
    }

    override fun getTrustManager(): X509TrustManager = combinedTrustManager

    /**
     * Checks only the signature against each loaded certificate's public key, not dates or chain;
     * verify throws on a mismatch, which moves on to the next key.
     */
    override fun isCertificateTrusted(certificate: X509Certificate): Boolean {
        for (trustedCert in certificates) {
            try {
                val publicKey = trustedCert.publicKey
                certificate.verify(publicKey)
                return true
            } catch (exception: Exception) { }
        }
        return false
    }
}
