/*
 * Extended Bluetooth contract that mixes callbacks with suspend functions. It covers scanning and
 * stopping, enabling Bluetooth with separate handling for permission errors, and connecting to a
 * device to get a ScanWiFiResult. It also covers sending a token to a custom endpoint and
 * provisioning Wi-Fi, both as suspend calls that return results. It holds a mutable permission
 * requester and a connection flag, and it can be bound to a fragment through init or used as a
 * property delegate.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ProvisionUrlResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ProvisionWiFiResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanBluetoothResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanWiFiResult

interface BluetoothManagerApi {

    var permissionRequester: PermissionRequester

    /**
     * This is a mutable flag that implementations and callers can both read and set, so it
     * reflects only what was last written to it.
     */
    var isDeviceConnected: Boolean

    /**
     * BT enable?
     */
    fun isBleEnabled(): Boolean

    /**
     * Geo enable?
     */
    fun isLocationEnabled(): Boolean

    /**
     * Search separated list devices.
     */
    fun scanBluetooth(onScanBluetoothResult: (ScanBluetoothResult) -> Unit)

    fun stopScan()

    fun init(fragment: Fragment)

    operator fun getValue(fragment: Fragment, property: KProperty<*>): BluetoothManagerApi

    /**
     * The result callback is nullable, so a caller may launch the request without listening for
     * the outcome, while a permission failure is reported through its own callback.
     */
    fun enableBluetooth(
        activity: Activity,
        onEnableBluetoothResult: ((Boolean) -> Unit)?,
        onPermissionError: () -> Unit
    )

    fun connect(
        bleDevice: BleDevice,
        onScanWiFiResult: (ScanWiFiResult) -> Unit
    )

    suspend fun sendDataToCustomEndPoint(tokenData: String): ProvisionUrlResult

    /**
     * The call returns its result after suspending, and the separate onDisconnect callback reports
     * a loss of connection.
     */
    suspend fun wiFiProvisionToDevice(
        ssid: String,
        passphraseValue: String,
        onDisconnect: () -> Unit
    ): ProvisionWiFiResult

    /**
     * Disconnect devices.
     */
    fun disconnectDevice()
}
