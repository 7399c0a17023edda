/*
 * Connects the app to a named Wi‑Fi network, drops that connection, and scans for nearby networks,
 * using a different connection path on each side of Android Q. Below Q, connect saves or reuses a
 * WifiConfiguration, enables it, and waits under a coroutine timeout for a matching Wi‑Fi network
 * callback. From Q on, it asks ConnectivityManager for a network that fits a WifiNetworkSpecifier
 * and passes the timeout in milliseconds. In both paths the callback binds the whole process to
 * the network when it appears and unbinds it when it is lost. The Q+ callback is kept in a field
 * so that disconnect can release it later.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import java.time.Duration
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.time.withTimeout
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.features.devices.manager.wifi.model.ScanWifiResult

class WifiConnectionManagerImpl @Inject constructor(
    private val context: Context,
    private val wifiManager: WifiManager,
    private val connectivityManager: ConnectivityManager,
    private val networkStatusProvider: NetworkStatusProvider,
) : WifiConnectionManager {
    private companion object {
        const val SECOND_IN_MILLIS = 1000
        const val NOT_ADDED_NETWORK_ID = -1
    }

    /**
     * Set on each scanWifi call and kept so that the receiver can be unregistered if startScan is
     * refused.
     */
    private var wifiScanReceiver: BroadcastReceiver? = null
    /**
     * Callback from the latest Q+ connect request; disconnect unregisters it, but the field itself
     * is not cleared.
     */
    private var networkCallbackForAndroidUpperQ: NetworkCallback? = null

    override val isConnectedToInternet: Boolean get() = networkStatusProvider.isConnected()

    override val isWifiEnabled: Boolean get() = wifiManager.isWifiEnabled

    /**
     * disconnect runs before the assignment, so it releases the previous callback and unbinds the
     * process before the new callback is tracked.
     */
    private fun setNetworkCallbackForAndroidUpperQ(value: NetworkCallback?) {
        if (networkCallbackForAndroidUpperQ != value) {
            disconnect()
        }
        networkCallbackForAndroidUpperQ = value
    }

    /**
     * Returns true once the network is available. Below Q it returns false on timeout or failure;
     * from Q on it returns false when the platform reports the request as unavailable.
     */
    override suspend fun connect(ssid: String, passphrase: String, timeoutSeconds: Int): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestConnectionLowerVersionQ(ssid, passphrase, timeoutSeconds)
        } else {
            requestConnectionUpperVersionQ(ssid, passphrase, timeoutSeconds)
        }

    /**
     * runCatching absorbs exceptions such as unregistering a callback that is no longer
     * registered. That can happen because the field still holds a callback that onLost or an
     * earlier call has already unregistered.
     */
    override fun disconnect() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            wifiManager.disconnect()
        } else {
            runCatching {
                networkCallbackForAndroidUpperQ?.let(connectivityManager::unregisterNetworkCallback)
                connectivityManager.bindProcessToNetwork(null)
            }
        }
    }

    /**
     * The receiver reports once and then unregisters itself. When EXTRA_RESULTS_UPDATED is false,
     * the scan produced no fresh results, and the caller gets an Error with no cause.
     */
    override fun scanWifi(onScanWifiResult: (ScanWifiResult) -> Unit) {
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
                    try {
                        onScanWifiResult.invoke(
                            ScanWifiResult.Success(context.getSystemService(WifiManager::class.java).scanResults)
                        )
                    } catch (e: Throwable) {
                        onScanWifiResult.invoke(ScanWifiResult.Error(e))
                    }
                } else {
                    onScanWifiResult(ScanWifiResult.Error())
                }
                context.unregisterReceiver(this)
            }
        }.also {
            context.registerReceiver(it, IntentFilter().apply { addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) })
        }

        // If startScan is refused, the error is reported at once and the receiver is removed, so
        // no later broadcast produces a second report.
        @Suppress("DEPRECATION")
        if (!context.getSystemService(WifiManager::class.java).startScan()) {
            onScanWifiResult(ScanWifiResult.Error())
            context.unregisterReceiver(wifiScanReceiver)
        }
    }

    /**
     * May be WifiManager.UNKNOWN_SSID when the app cannot see the SSID. A readable name is
     * compared in its quoted form, e.g. "\"Hub\"".
     */
    override val currentWifiSsid: String get() = wifiManager.connectionInfo.ssid

    /**
     * addNetwork returns -1 when it cannot add the configuration, and the saved entry with the
     * same quoted SSID is used instead. The result is still -1 if no such entry exists.
     */
    private fun getNetworkId(ssid: String, passphrase: String): Int {
        val conf = WifiConfiguration().apply {
            SSID = "\"$ssid\""
            preSharedKey = "\"$passphrase\""
        }
        return wifiManager.addNetwork(conf)
            .takeIf { it != NOT_ADDED_NETWORK_ID } ?: getAlreadyAddedNetworkId(ssid)
    }

    /**
     * A null list of saved networks is treated the same as finding no match.
     */
    private fun getAlreadyAddedNetworkId(ssid: String): Int = wifiManager.configuredNetworks
        ?.firstOrNull { it.SSID == "\"$ssid\"" }
        ?.networkId ?: NOT_ADDED_NETWORK_ID

    @Suppress("DEPRECATION")
    private suspend fun requestConnectionLowerVersionQ(ssid: String, passphrase: String, timeoutSeconds: Int): Boolean {
        // Kept outside the coroutine so the callback is unregistered after a timeout. After
        // success it stays registered so that onLost can unbind the process.
        var networkCallback: NetworkCallback? = null
        // runCatching turns the timeout's cancellation exception, and any other exception, into
        // false instead of letting it propagate.
        val result = runCatching {
            withTimeout(Duration.ofSeconds(timeoutSeconds.toLong())) {
                // Cancellable so that the timeout can end the wait
                suspendCancellableCoroutine<Boolean> { continuation ->
                    wifiManager.disconnect()
                    val networkId = getNetworkId(ssid, passphrase)
                    // If enabling fails, no callback is registered and nothing resumes the
                    // continuation, so the call ends only at the timeout, returning false.
                    val isConnectedToWifi = wifiManager.enableNetwork(networkId, true)

                    if (isConnectedToWifi) {
                        // onAvailable can fire more than once while the callback stays registered,
                        // and resuming a continuation twice throws. Only the first matching
                        // network resumes it.
                        var isAlreadyInvoked = false

                        networkCallback = createNetworkCallbackLowerQ {
                            // An SSID hidden from the app (no location access) is not a mismatch.
                            val connectedSsid = currentWifiSsid
                            // Example: for ssid Hub, a connection reported as "\"Home\"" unbinds
                            // the process and the wait continues, while "\"Hub\"" or UNKNOWN_SSID
                            // ends it with true.
                            if (connectedSsid != "\"$ssid\"" && connectedSsid != WifiManager.UNKNOWN_SSID) {
                                connectivityManager.bindProcessToNetwork(null)
                            } else if (!isAlreadyInvoked) {
                                continuation.resume(true)
                                isAlreadyInvoked = true
                            }
                        }

                        // The request matches any Wi‑Fi network, so the SSID check above is the
                        // only filter.
                        connectivityManager.registerNetworkCallback(createNetworkRequest(), networkCallback!!)
                    }
                }
            }
        }
        // After a timeout or failure the callback is removed, so that a network appearing later
        // does not rebind the process.
        if (!result.getOrDefault(false)) {
            networkCallback?.let(connectivityManager::unregisterNetworkCallback)
        }
        return result.getOrDefault(false)
    }

    /**
     * This wait is not cancellable and ends only through onAvailable or onUnavailable.
     * requestNetwork triggers onUnavailable when its own timeout runs out.
     */
    private suspend fun requestConnectionUpperVersionQ(ssid: String, passphrase: String, timeoutSeconds: Int): Boolean {
        return suspendCoroutine { continuation ->
            wifiManager.disconnect()

            val networkRequest = createNetworkRequest(ssid, passphrase)

            var isAlreadyInvoked = false
            val networkCallback = createNetworkCallbackUpperQ(
                onAvailable = {
                    if (!isAlreadyInvoked) {
                        continuation.resume(true)
                        isAlreadyInvoked = true
                    }
                },
                onUnavailable = { continuation.resume(false) }
            )

            setNetworkCallbackForAndroidUpperQ(networkCallback)

            // Converts the timeout to milliseconds, e.g. 30 seconds becomes 30000.
            connectivityManager.requestNetwork(networkRequest, networkCallback, timeoutSeconds * SECOND_IN_MILLIS)
        }
    }

    /**
     * Привязывает процесс к сети, когда она становится доступной, и отвязывает при её потере
     */
    private fun createNetworkCallbackLowerQ(onAvailable: () -> Unit): NetworkCallback =
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Binding routes the process's traffic through this network even though it may
                // offer no internet access.
                connectivityManager.bindProcessToNetwork(network)
                onAvailable.invoke()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Unbinding sends traffic back to the default network. A lost network that the
                // process is not bound to is ignored.
                if (connectivityManager.boundNetworkForProcess != network) return
                // Unregistering stops a later network from binding the process again after the
                // loss.
                connectivityManager.unregisterNetworkCallback(this)
                connectivityManager.bindProcessToNetwork(null)
            }
        }

    private fun createNetworkRequest(): NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * The specifier ties the request to one SSID with a WPA2 passphrase. Removing the INTERNET
     * capability lets a network without internet access satisfy the request.
     */
    private fun createNetworkRequest(ssid: String, passphrase: String): NetworkRequest {
        val wifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(passphrase)
            .build()

        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(wifiNetworkSpecifier)
            .build()
    }

    private fun createNetworkCallbackUpperQ(
        onAvailable: () -> Unit = {},
        onUnavailable: () -> Unit = {}
    ): NetworkCallback =
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                connectivityManager.bindProcessToNetwork(network)
                onAvailable.invoke()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Unlike the pre‑Q callback, this one unbinds without checking which network the
                // process is bound to.
                connectivityManager.unregisterNetworkCallback(this)
                connectivityManager.bindProcessToNetwork(null)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                onUnavailable.invoke()
            }
        }
}
