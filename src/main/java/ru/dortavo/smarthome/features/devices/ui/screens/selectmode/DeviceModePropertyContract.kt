/*
 * Parcelable contract for reading a device's current mode and its nullable index, together with
 * the id of that device.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.selectmode

import android.os.Parcelable
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

interface DeviceModePropertyContract : Parcelable {
    fun getCurrentModeIndex(device: DeviceWithRelations): Int?

    fun getCurrentMode(device: DeviceWithRelations): Any?

    val deviceId: String
}
