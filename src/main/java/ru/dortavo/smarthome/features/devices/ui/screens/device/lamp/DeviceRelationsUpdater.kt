/*
 * Stores the latest device-with-relations value on the view model each time it is invoked; nothing
 * is returned.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal class DeviceRelationsUpdater(
    private val model: LampControlViewModel
) {
    suspend operator fun invoke(relations: DeviceWithRelations) {
        model.device = relations
    }
}
