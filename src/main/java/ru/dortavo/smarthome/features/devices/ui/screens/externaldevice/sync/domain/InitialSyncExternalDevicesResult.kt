/*
 * Parcelable outcomes of the first partner sync, so the result can travel in a Bundle or saved
 * state; two variants carry added device ids, the other two carry no data.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class InitialSyncExternalDevicesResult : Parcelable {
    @Parcelize
    class DevicesAdded(
        val addedDevices: List<String>,
    ) : InitialSyncExternalDevicesResult()

    @Parcelize
    class DevicesPartiallyAdded(
        val addedDevices: List<String>,
    ) : InitialSyncExternalDevicesResult()

    @Parcelize
    data object NoSupportedDevices : InitialSyncExternalDevicesResult()

    @Parcelize
    data object NoDevices : InitialSyncExternalDevicesResult()
}
