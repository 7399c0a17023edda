/*
 * Turns the lamp on or off through the STATE property. On success it starts device state tracking,
 * and on failure it opens the error modal.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import java.util.concurrent.CancellationException

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

internal suspend fun LampControlViewModel.sendLampState(state: Boolean) {
    // Returns without doing anything when no device is loaded.
    val relations = device ?: return
    val result = runCatching {
        devicesRepository.updateDeviceProperties(
            relations,
            listOf(Property(PropertyNames.STATE.key, state)),
        )
    }
    // Cancellation is rethrown first, so neither branch below runs for a cancelled coroutine.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    if (result.isSuccess) {
        startDeviceStateTracking()
    }
    if (result.isFailure) {
        router.navigateTo(SimpleModalScreen.error(resources))
    }
}
