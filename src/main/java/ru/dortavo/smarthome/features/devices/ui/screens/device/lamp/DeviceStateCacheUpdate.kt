/*
 * Writes the given Boolean under the STATE key into the repository's property cache for the
 * model's current device, and does nothing when no device is set.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

internal class DeviceStateCacheUpdate(private val model: LampControlViewModel) {

    suspend operator fun invoke(state: Boolean) = model.run {
        device?.let { device ->
            devicesRepository.updateDevicePropertiesCache(
                device, listOf(Property(PropertyNames.STATE.key, state))
            )
        }
    }
}
