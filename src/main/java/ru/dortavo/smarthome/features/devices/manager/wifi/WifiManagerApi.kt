/*
 * Describes the Wi-Fi operations used by fragments: obtaining the manager through property
 * delegation, asking the user to turn Wi-Fi on, reading the current connection or nearby networks
 * through callbacks, and checking preconditions synchronously.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.ScanWifiResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.WifiPermissionsResult

interface WifiManagerApi {
    operator fun getValue(fragment: Fragment, property: KProperty<*>): WifiManagerApi
    fun enableWifi(activity: Activity, onEnableWifiResult: (Boolean) -> Unit)
    fun scanCurrentSsid(context: Context, onSsidResult: (CurrentSsidResult) -> Unit)
    fun checkPermissions(context: Context): WifiPermissionsResult
    fun scanWifi(context: Context, onScanWifiResult: (ScanWifiResult) -> Unit)
    /**
     * Accepts a null context; WifiManager passes fragment.context, which may be null.
     */
    fun isWifiEnabled(context: Context?): Boolean
}
