/*
 * Sends a color temperature for the model's current device, computed as an offset in steps above
 * the device's minimum. It records the value as lastColorTemp only while no HSV color is set, so
 * ModePropertyUpdate can restore it later. Failures other than cancellation open an error modal
 * through the router and are not rethrown.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

internal class TemperatureColorUpdate(
    private val model: LampControlViewModel,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(temperature: Int) {
        val colorTemperature: Int? = model._deviceInfo.value?.content?.run {
            // Each step adds 100, so minColorTemperature 2700 and temperature 5 give 3200; with no
            // loaded content the value is null and is still sent.
            minColorTemperature + temperature * 100
        }
        if (model._deviceInfo.value?.content?.hsv == null) {
            model.lastColorTemp = colorTemperature
        }
        try {
            model.run {
                device?.let { device ->
                    devicesRepository.updateDeviceProperties(
                        device,
                        listOf(
                            Property(
                                PropertyNames.COLOR_TEMPERATURE.key,
                                colorTemperature,
                            )
                        ),
                        true,
                    )
                }
            }
        }catch (throwable: Throwable){
            // Rethrowing cancellation keeps the coroutine cancellable, because the Throwable catch
            // would otherwise swallow it.
            if (throwable is CancellationException) throw throwable
            // The error screen is built from the model's resources.
            model.router.navigateTo(SimpleModalScreen.error(model.resources))
        }
    }
}
