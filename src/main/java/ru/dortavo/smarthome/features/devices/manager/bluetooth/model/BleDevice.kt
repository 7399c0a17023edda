/*
 * Bluetooth device record with name, signal strength, service UUID and serial; every field has a
 * default, so any can be left out.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import android.bluetooth.BluetoothDevice

data class BleDevice(
    val name: String? = null,
    val bluetoothDevice: BluetoothDevice? = null,
    val serviceUuid: String = "",
    val rssi: Int = 0,
    val serialNumber: String? = null
)
