/*
 * Deletes a device through the repository. On success it returns to the current location's device
 * list and may track an analytics event. On any other failure it shows a delayed error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal suspend fun DeviceSettingsViewModel.deleteDevice(device: DeviceWithRelations, deviceCommonType: Int) {
    runCatching {
        devicesRepository.deleteDevice(device.type, device.id)
    }.onFailure {
        // Cancellation must not be reported as a failed deletion
        if (it is CancellationException) throw it
    }.onSuccess {
        router.backTo(externalScreens.currentLocationDevicesScreen())
        // The analytics event is sent only when onConfirmDeleteActionEvent returns false for this
        // device type.
        if (!onConfirmDeleteActionEvent(deviceCommonType, true)) {
            analyticsEventTracker.trackEvent("vidzhety", "udalit", "button_tap", "popup", deviceAnalyticsEventMapper.deviceEventName(deviceCommonType, EventCategory.VIDZHETY_TAP_UDALIT), "/ustroistva/nastroika")
        }
    }.onFailure {
        // This runs in a new coroutine, so deleteDevice returns without waiting for the delay.
        launch { showErrorAfterDelay() }
    }
}
