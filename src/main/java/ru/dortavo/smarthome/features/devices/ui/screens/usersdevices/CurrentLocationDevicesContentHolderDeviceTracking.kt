/*
 * Refreshes one tracked device in two steps. syncDeviceState suspends on the repository sync and
 * bundles the result with its inputs. applySyncedDeviceState then turns that bundle into a device
 * preview and pushes it to the UI.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import ru.dortavo.smarthome.features.devices.domain.DeviceState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import timber.log.Timber

internal suspend fun CurrentLocationDevicesContentHolder.syncDeviceState(
    deviceState: DeviceState,
    firmwareVersions: Map<Int, String>
): Triple<DeviceWithRelations?, DeviceState, Map<Int, String>> {
    // Any thrown error is logged and becomes null, which the apply step treats as no update.
    val updatedDeviceWithRelations = try {
        devicesRepository.syncDevice(deviceState.deviceId)
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }
    // Passing the inputs through lets the apply step work without any other state.
    return Triple(updatedDeviceWithRelations, deviceState, firmwareVersions)
}

internal fun CurrentLocationDevicesContentHolder.applySyncedDeviceState(
    data: Triple<DeviceWithRelations?, DeviceState, Map<Int, String>>
) {
    val (updatedDevice, deviceState, firmwareVersions) = data
    // A null from a failed sync leaves the current UI unchanged.
    val deviceWithRelations = updatedDevice ?: return
    // For these common types the tracked state's properties are applied to the device
    val previewDevice = when (devicesRepository.getCommonType(deviceWithRelations.type)) {
        15050, 15051, 15052 -> {
            deviceWithRelations.updateProperties(deviceState.properties)
        }
        else -> deviceWithRelations
    }

    val deviceUi = defaultDevicePreview(
        deviceState.properties,
        previewDevice,
        isDataActualized.value,
        isInAllDevices(deviceWithRelations.id), firmwareVersions
    )
    // defaultDevicePreview may return null, and then the UI keeps its current item.
    if (deviceUi != null) {
        updateDeviceUi(deviceUi)
    }
}
