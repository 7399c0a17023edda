/*
 * Holds location and Bluetooth permission states, both UNKNOWN until replaced with new values.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.PermissionState

data class DaichiPermissions(
    val locationPermission: PermissionState = PermissionState.UNKNOWN,
    val bluetoothPermission: PermissionState = PermissionState.UNKNOWN
)
