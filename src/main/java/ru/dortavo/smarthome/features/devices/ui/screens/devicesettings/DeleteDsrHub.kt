/*
 * Deletes a DSR hub through its use case, then shows either a deleted or a failed message.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import java.util.concurrent.CancellationException

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal suspend fun DeviceSettingsViewModel.deleteDsrHub(device: DeviceWithRelations) {
    runCatching {
        deleteDsrHubUseCase.execute(device.id)
    }.onFailure {
        // Cancellation must not be reported as a failed deletion
        if (it is CancellationException) throw it
    }.onSuccess {
        showDsrHubDeleted()
    }.onFailure {
        // This is reached only for failures that are not cancellation, because cancellation is
        // rethrown above.
        showDsrHubDeleteFailed()
    }
}
