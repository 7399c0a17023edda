/*
 * Outcome of a Bluetooth permission check: Granted, or Error wrapping a BluetoothPermissionsError.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

sealed class BluetoothPermissionsResult {
    class Error(val error: BluetoothPermissionsError) : BluetoothPermissionsResult()
    object Granted : BluetoothPermissionsResult()
}
