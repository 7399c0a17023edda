/*
 * Throwable hierarchy naming three unmet Bluetooth preconditions; each is a singleton object, so
 * compare them by identity.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

sealed class BluetoothPermissionsError : Throwable() {
    object NeedBluetoothEnabled : BluetoothPermissionsError()
    object NeedGeoEnabled : BluetoothPermissionsError()
    object NeedBluetoothPermissions : BluetoothPermissionsError()
}
