/*
 * Wraps the Android Wi-Fi services that a fragment needs: it opens the system Wi-Fi settings
 * screen and reports whether Wi-Fi is on afterwards, reads the SSID and frequency of the current
 * connection, and runs a one-shot access point scan. init has to run early enough for its
 * lifecycle observer to register the settings launcher, and enableWifi depends on that launcher.
 * Each read first passes through checkPermissions, and every result comes back through a callback
 * instead of a return value. The latest network callback and scan receiver are kept in fields so
 * that the fragment's onDestroy can release them.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.ScanWifiResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.WifiPermissionsError
import ru.dortavo.smarthome.features.devices.manager.wifi.model.WifiPermissionsResult

class WifiManager : WifiManagerApi {

    /**
     * Holds the callback of the pending enableWifi call, because the answer arrives later in the
     * launcher set up in init; a second call replaces the first.
     */
    private var onEnableWifiResult: ((Boolean) -> Unit)? = null
    /**
     * Only the most recent callback registered by scanCurrentSsid on API 31+ is kept here for
     * cleanup in onDestroy.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var wifiScanReceiver: BroadcastReceiver? = null
    /**
     * Assigned in the observer's onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestEnableWifi: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Lets a fragment obtain this instance with `by` delegation; the same object is returned
     * whatever the property.
     */
    override fun getValue(fragment: Fragment, property: KProperty<*>): WifiManagerApi {
        return this
    }

    /**
     * The reported Boolean is the Wi-Fi state read when the user comes back from the settings
     * screen, not anything that screen returns.
     */
    override fun enableWifi(activity: Activity, onEnableWifiResult: (Boolean) -> Unit) {
        val intentNetSettings = Intent().apply {
            action = Settings.ACTION_WIFI_SETTINGS
            flags = FLAG_ACTIVITY_NEW_TASK
        }

        // Wraps the settings intent in a PendingIntent because StartIntentSenderForResult launches
        // an IntentSender rather than a plain Intent.
        val settingsPendingIntent: PendingIntent? = PendingIntent.getActivity(
            activity,
            0,
            Intent(intentNetSettings),
            PendingIntent.FLAG_IMMUTABLE
        )
        // Stored before launching so that it is in place when the launcher callback fires.
        this.onEnableWifiResult = onEnableWifiResult
        requestEnableWifi.launch(IntentSenderRequest.Builder(settingsPendingIntent!!).build())
    }

    override fun scanCurrentSsid(context: Context, onSsidResult: (CurrentSsidResult) -> Unit) {
        // The network callback is not invoked on the main thread by default, so results are posted
        // back to the main looper.
        val handler by lazy {
            Handler(Looper.getMainLooper())
        }
        val permission = checkPermissions(context = context)

        if (permission is WifiPermissionsResult.Error) {
            return onSsidResult(CurrentSsidResult.Error(permission.error))
        }

        // From API 31 the SSID is only exposed through a NetworkCallback created with
        // FLAG_INCLUDE_LOCATION_INFO, so the older connectionInfo path is used only below that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val callback = object : NetworkCallback(NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities,
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // transportInfo is a WifiInfo only when the default network is Wi-Fi;
                    // otherwise the result has an empty SSID and frequency 0.
                    val wifiInfo = networkCapabilities.transportInfo as? WifiInfo
                    handler.post {
                        onSsidResult(
                            CurrentSsidResult.Success(
                                ssid = validateSsid(wifiInfo) ?: "",
                                frequencyMHz = wifiInfo?.frequency ?: 0
                            )
                        )
                    }
                    // Unregisters after the first capabilities update so that later updates stop
                    // reaching onSsidResult.
                    context.getSystemService(ConnectivityManager::class.java)
                        .unregisterNetworkCallback(this)
                }
            }
            context.getSystemService(ConnectivityManager::class.java)
                .registerDefaultNetworkCallback(callback)
            networkCallback = callback
        } else {
            // On this path the result is delivered synchronously on the caller's thread.
            val wifiManager: android.net.wifi.WifiManager? =
                context.getSystemService(android.net.wifi.WifiManager::class.java)
            val wifiInfo: WifiInfo? = wifiManager?.connectionInfo
            onSsidResult(
                CurrentSsidResult.Success(
                    ssid = validateSsid(wifiInfo) ?: "",
                    frequencyMHz = wifiInfo?.frequency ?: 0
                )
            )
        }
    }

    /**
     * Conditions are checked in a fixed order, so only the first unmet one is reported; with Wi-Fi
     * off and no location permission, the result is NeedWifiEnabled.
     */
    override fun checkPermissions(context: Context): WifiPermissionsResult {
        return when {
            !isWifiEnabled(context) ->
                WifiPermissionsResult.Error(WifiPermissionsError.NeedWifiEnabled)

            !WifiPermissions.isGeoPermissionGranted(context) ->
                WifiPermissionsResult.Error(WifiPermissionsError.NeedGeoPermission)

            !WifiPermissions.isGpsEnabled(context) ->
                WifiPermissionsResult.Error(WifiPermissionsError.NeedGpsEnabled)

            else -> WifiPermissionsResult.Granted
        }
    }

    override fun scanWifi(context: Context, onScanWifiResult: (ScanWifiResult) -> Unit) {
        val permission = checkPermissions(context = context)
        if (permission is WifiPermissionsResult.Error) {
            return onScanWifiResult(ScanWifiResult.Error(permission.error))
        }
        // A new receiver is built for each call and replaces the previous one in the field.
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The extra is false when the system kept older results instead of a fresh scan,
                // and that case is reported as a plain error.
                val success = intent.getBooleanExtra(
                    android.net.wifi.WifiManager.EXTRA_RESULTS_UPDATED,
                    false
                )
                if (success) {
                    // Any exception while reading scanResults is passed on as an error result
                    // rather than escaping the broadcast.
                    try {
                        val wifiManager =
                            context.getSystemService(android.net.wifi.WifiManager::class.java)
                        val scanResults = wifiManager.scanResults
                        onScanWifiResult(ScanWifiResult.Success(data = scanResults))
                    } catch (e: Throwable) {
                        onScanWifiResult(ScanWifiResult.Error(t = e))
                    }
                } else {
                    onScanWifiResult(ScanWifiResult.Error())
                }
                // Unregistering after one broadcast means the receiver delivers at most one result
                // for each scanWifi call.
                context.unregisterReceiver(this)
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        context.registerReceiver(wifiScanReceiver, intentFilter)

        val wifiManager = context.getSystemService(android.net.wifi.WifiManager::class.java)
        val success = wifiManager.startScan()
        // When startScan does not accept the request, for example when it is throttled, the error
        // is reported at once and the receiver is removed.
        if (!success) {
            onScanWifiResult(ScanWifiResult.Error())
            context.unregisterReceiver(wifiScanReceiver)
        }
    }

    override fun isWifiEnabled(context: Context?): Boolean {
        return WifiPermissions.isWifiEnabled(context = context)
    }

    internal fun init(fragment: Fragment) {
        val owner = fragment
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Registering inside the observer's onCreate keeps the call within the window
                // where registerForActivityResult is allowed; whatever result code comes back, the
                // callback reads the current Wi-Fi state.
                requestEnableWifi =
                    fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                        // fragment.context is null once the fragment is detached, and
                        // isWifiEnabled then yields false.
                        onEnableWifiResult?.invoke(isWifiEnabled(fragment.context))
                    }
            }

            // The two releases sit in separate try blocks, so a failure in the first, such as a
            // receiver already removed after its broadcast, does not skip the second.
            override fun onDestroy(owner: LifecycleOwner) {
                try {
                    fragment.context?.unregisterReceiver(wifiScanReceiver)
                } catch (e: Throwable) {
                    // Failures while releasing the receiver are ignored
                }
                try {
                    networkCallback?.let { callback ->
                        fragment.context?.getSystemService(ConnectivityManager::class.java)
                            ?.unregisterNetworkCallback(callback)
                    }
                } catch (e: Throwable) {
                    // Failures while releasing the receiver or callback are ignored
                }
                super.onDestroy(owner)
            }
        })
    }

    private fun validateSsid(wifiInfo: WifiInfo?): String? {
        // networkId -1 marks a WifiInfo that is not tied to a configured network, so no SSID is
        // taken from it; a null wifiInfo also yields null.
        val wifiInfoValidate = if (wifiInfo?.networkId == -1) {
            null
        } else {
            wifiInfo
        }
        // Every double quote is stripped, so the quoted SSID "Home" comes back as Home.
        return wifiInfoValidate?.ssid?.replace("\"", "")
    }
}
