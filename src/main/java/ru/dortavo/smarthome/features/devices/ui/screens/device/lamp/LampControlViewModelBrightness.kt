/*
 * Sends a new brightness level for the current device as its LEVEL property, and opens the error
 * modal if the repository call fails.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import java.util.concurrent.CancellationException

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

internal suspend fun LampControlViewModel.updateBrightness(level: Int) {
    val relations = device ?: return
    val result = runCatching {
        devicesRepository.updateDeviceProperties(
            relations,
            listOf(Property(PropertyNames.LEVEL.key, level)),
            true,
        )
    }
    // Cancellation is rethrown so that a cancelled coroutine stops here and does not show the
    // error modal.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    if (result.isFailure) {
        router.navigateTo(SimpleModalScreen.error(resources))
    }
}
