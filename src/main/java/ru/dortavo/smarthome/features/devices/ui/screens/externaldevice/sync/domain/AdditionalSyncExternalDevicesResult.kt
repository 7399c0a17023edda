/*
 * Outcomes of a repeated partner sync: added device ids, only unsupported models found, or nothing
 * new.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain

sealed interface AdditionalSyncExternalDevicesResult {

    class NewDevicesAdded(
        val addedDeviceIds: List<String>,
    ) : AdditionalSyncExternalDevicesResult

    data object NoNewSupportedDevices : AdditionalSyncExternalDevicesResult

    data object NoNewDevices : AdditionalSyncExternalDevicesResult
}
