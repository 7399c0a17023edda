/*
 * Events for the steps of Bluetooth setup: preparing and enabling the adapter and location,
 * scanning, connecting to a device and sending Wi-Fi credentials. The check events carry callbacks
 * that receive the result.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth

import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice

sealed class BluetoothEvent {

    object Prepare : BluetoothEvent()

    object Enable : BluetoothEvent()

    class CheckIsEnable(val onEnableBluetoothResult: (Boolean) -> Unit) : BluetoothEvent()

    object GeoEnable : BluetoothEvent()

    class CheckIsGeoEnable(val onEnableGeoResult: (Boolean) -> Unit) : BluetoothEvent()

    object StartScan : BluetoothEvent()

    class ConnectToSearchWiFi(val device: BleDevice) : BluetoothEvent()

    class WiFiProvisioning(val ssidValue: String, val passphraseValue: String) : BluetoothEvent()
}
