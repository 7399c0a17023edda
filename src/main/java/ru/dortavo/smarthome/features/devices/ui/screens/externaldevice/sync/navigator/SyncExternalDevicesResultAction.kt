/*
 * Lists the actions a sync result screen can request, one carrying the added device ids.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator

sealed interface SyncExternalDevicesResultAction {
    /**
     * A plain class, so equality is by identity.
     */
    class GoToSaveSettings(val addedDeviceIds: List<String>) : SyncExternalDevicesResultAction
    data object GoToSupportedDevices : SyncExternalDevicesResultAction
    data object GoToVendorApp : SyncExternalDevicesResultAction
    data object GoToVendorInfo : SyncExternalDevicesResultAction
}
