/*
 * Launches a mode switch in the given scope and passes three lambdas to launchSuspendCatching:
 * updateModeCache with the device, showModeError, and a ModePropertyUpdate run.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.CoroutineScope
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching

internal class ModePropertyLauncher(
    private val model: LampControlViewModel,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(isColorMode: Boolean) {
        model.run {
            // When the model has no device, nothing is launched and the call returns at once.
            device?.let { device ->
                scope.launchSuspendCatching(
                    { updateModeCache(device, it) },
                    { showModeError(it) },
                    { ModePropertyUpdate(isColorMode, model, device)() }
                )
            }
        }
    }
}
