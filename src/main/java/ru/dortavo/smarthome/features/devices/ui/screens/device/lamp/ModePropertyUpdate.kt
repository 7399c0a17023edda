/*
 * Switches the lamp between color mode and temperature mode, sends only the active mode's property
 * to the repository, and returns both properties.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.model.Hsv

internal class ModePropertyUpdate(
    private val isColorMode: Boolean,
    private val model: LampControlViewModel,
    private val device: DeviceWithRelations,
) {
    suspend operator fun invoke(): List<Property> {
        if (isColorMode) {
            // Seeds a default HSV only when none is stored yet, so a color chosen earlier is kept
            // across mode switches.
            model.lastHsv = model.lastHsv ?: Hsv(360, 100, 100)
        } else {
            // Likewise, 5000 is used only when no temperature has been remembered yet.
            model.lastColorTemp = model.lastColorTemp ?: 5000
        }
        val temperatureProperty = Property(
            PropertyNames.COLOR_TEMPERATURE.key,
            if (isColorMode) null else model.lastColorTemp,
        )
        val hsvProperty = Property(
            PropertyNames.HSV.key,
            if (isColorMode) model.lastHsv else null,
        )
        val properties = if (isColorMode) listOf(hsvProperty) else listOf(temperatureProperty)
        model.devicesRepository
            .updateDeviceProperties(device, properties, false)
        // The inactive mode's property carries null, so color mode returns temperature=null and
        // hsv=lastHsv.
        return listOf(temperatureProperty, hsvProperty)
    }
}
