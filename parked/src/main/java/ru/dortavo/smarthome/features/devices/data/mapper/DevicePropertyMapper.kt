package ru.dortavo.smarthome.features.devices.data.mapper

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.socket.domain.model.EventProperty

/**
 * The event's name becomes the property type; value passes through unchanged.
 */
fun EventProperty.toDeviceProperty(): Property {
    return Property(
        type = name,
        value = value
    )
}
