/*
 * Holds device rows keyed by location name, in the shape CrudUiFactory.create takes.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud

import ru.dortavo.smarthome.features.security.settings.model.DeviceWithCheckUi

data class DevicesGroupedByLocations(
    val devices: Map<String, List<DeviceWithCheckUi>>
)
