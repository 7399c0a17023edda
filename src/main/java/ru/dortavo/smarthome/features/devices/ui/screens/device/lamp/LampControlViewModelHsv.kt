/*
 * Sends a colour change as the HSV property. Each missing component is filled from the state on
 * screen, and the merged value is cached in lastHsv before it is sent. Failures open the error
 * modal and are logged.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import java.util.concurrent.CancellationException

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.model.Hsv

import timber.log.Timber

internal suspend fun LampControlViewModel.updateHsv(hsv: Hsv) {
    val contentState = _deviceInfo.value?.content
    val hsvContent = contentState?.hsv
    // A null component falls back to the shown value, then to 360 for hue or 100 for the others.
    // For example, a null hue with a shown hue of 120 gives 120. The value is stored even when no
    // device is set.
    lastHsv =
        hsv.copy(
            hue = hsv.hue ?: hsvContent?.hue ?: 360,
            saturation = hsv.saturation ?: hsvContent?.saturation ?: 100,
            value = hsv.value ?: hsvContent?.value ?: 100,
        )
    val device = device ?: return
    // The first onFailure rethrows cancellation, so the second one handles only real errors.
    runCatching {
        devicesRepository.updateDeviceProperties(
            device,
            listOf(Property(PropertyNames.HSV.key, lastHsv)),
            true,
        )
    }.onFailure { if (it is CancellationException) throw it }
        .onFailure { throwable ->
            router.navigateTo(SimpleModalScreen.error(resources))
            Timber.e(throwable)
        }
}
