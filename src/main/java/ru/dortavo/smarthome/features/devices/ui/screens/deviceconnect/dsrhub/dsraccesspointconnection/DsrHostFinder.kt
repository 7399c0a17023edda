/*
 * Finds the address of a network service of type SERVICE_TYPE through Android's NsdManager.
 * findHost starts discovery with a listener from createDiscoveryListener and then suspends. The
 * first matching service stops discovery and is resolved through a listener from
 * createResolveListener, and that result resumes the coroutine with the host address. If the
 * timeout expires or anything throws, findHost tries to stop discovery and returns null.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.time.Duration
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.time.withTimeout

class DsrHostFinder @Inject constructor(
    private val nsdManager: NsdManager,
) {

    suspend fun findHost(timeoutSeconds: Int): String? {
        // Declared outside runCatching so the failure branch can stop the same discovery the block
        // started. It stays null if the block fails before the listener is created.
        var discoveryListener: NsdManager.DiscoveryListener? = null
        return runCatching {
            // One timeout covers discovery and resolution together; for example, timeoutSeconds =
            // 10 allows ten seconds for both. The timeout exception is caught by runCatching and
            // becomes null.
            withTimeout(Duration.ofSeconds(timeoutSeconds.toLong())) {
                // Resumes with the resolved address, with '/' stripped from both ends, or with an
                // empty string when hostAddress is null. A non-null result can therefore still be
                // empty.
                suspendCancellableCoroutine { continuation ->
                    discoveryListener = createDiscoveryListener { serviceInfo ->
                        continuation.resume(serviceInfo.host.hostAddress?.trim('/') ?: "")
                    }
                    nsdManager.discoverServices(SERVICE_TYPE, NSD_PROTOCOL_TYPE, discoveryListener)
                }
            }
        }.getOrElse {
            runCatching {
                // Has its own runCatching because stopping can throw, and the result is null
                // either way.
                discoveryListener?.let { nsdManager.stopServiceDiscovery(it) }
            }
            null
        }
    }

    private fun createDiscoveryListener(onHostFound: (NsdServiceInfo) -> Unit): NsdManager.DiscoveryListener {
        val discoveryListener: NsdManager.DiscoveryListener = object : NsdManager.DiscoveryListener {
            // Makes sure only one service is resolved, even if more onServiceFound callbacks
            // arrive before discovery stops.
            private var serviceHandled = false

            override fun onDiscoveryStarted(regType: String) {
                // Empty method
            }

            override fun onServiceFound(service: NsdServiceInfo) {
                // Accepts any reported type that contains SERVICE_TYPE, not only an exact match.
                if (!serviceHandled && service.serviceType.contains(SERVICE_TYPE)) {
                    serviceHandled = true
                    // Discovery is stopped before resolving, so no further services are picked up.
                    nsdManager.stopServiceDiscovery(this)
                    nsdManager.resolveService(
                        service,
                        createResolveListener(onResolved = {
                            onHostFound(it)
                        })
                    )
                }
            }

            override fun onServiceLost(service: NsdServiceInfo) {
                // Empty method
            }

            override fun onDiscoveryStopped(serviceType: String) {
                // Empty method
            }

            // Nothing happens here, so a failed start leaves findHost waiting until its timeout.
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                // Empty method
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                // Empty method
            }
        }

        return discoveryListener
    }

    private fun createResolveListener(onResolved: (NsdServiceInfo) -> Unit): NsdManager.ResolveListener {
        return object : NsdManager.ResolveListener {
            /**
             * A failed resolve also never resumes the coroutine, so findHost returns null once the
             * timeout passes.
             */
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                // Empty method
            }

            override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                onResolved(serviceInfo)
            }
        }
    }

    companion object {
        private const val NSD_PROTOCOL_TYPE = NsdManager.PROTOCOL_DNS_SD
        private const val SERVICE_TYPE = "_DSR-SGW._tcp"
    }
}
