/*
 * Writes mode properties into the repository's property cache for the given device. Errors are not
 * caught, so failures reach the caller.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal suspend fun LampControlViewModel.updateModeCache(
    relations: DeviceWithRelations,
    properties: List<Property>,
) {
    devicesRepository.updateDevicePropertiesCache(relations, properties)
}
