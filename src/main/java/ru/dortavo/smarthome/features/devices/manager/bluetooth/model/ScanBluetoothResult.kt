/*
 * Success carries devices and an isCompleted flag that defaults to false; Error holds an optional
 * Throwable.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

sealed class ScanBluetoothResult {
    class Success(
        val data: List<BleDevice>,
        val isCompleted: Boolean = false
    ) : ScanBluetoothResult()

    class Error(
        val t: Throwable? = null
    ) : ScanBluetoothResult()
}
