/*
 * Callback-based contract for Bluetooth device work: checking the adapter and location state,
 * scanning with a prefix, connecting to a device to load its Wi-Fi list, saving home Wi-Fi
 * credentials and disconnecting. Results arrive through callbacks rather than return values.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth

import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.LoadWiFiResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanBluetoothResult

interface BluetoothManager {

    /**
     * BT enable?
     */
    fun isBluetoothEnabled(): Boolean

    /**
     * Geo enable?
     */
    fun isLocationProviderEnabled(): Boolean

    /**
     * Search separated list devices.
     */
    fun scanBluetooth(prefix: String, onScanBluetoothResult: (ScanBluetoothResult) -> Unit)

    fun connect(
        bleDevice: BleDevice,
        onScanWiFiResult: (LoadWiFiResult) -> Unit
    )

    fun saveHomeWifi(
        wifiName: String,
        wifiPass: String,
        onResult: (Boolean) -> Unit
    )

    fun disconnect()
}
