package ru.dortavo.smarthome.features.devices.data.mapper

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.socket.domain.model.EventProperty

/**
 * The event's name becomes the property name; value passes through unchanged.
 */
fun EventProperty.toDeviceProperty(): Property {
    return Property(
        name = name,
        value = value
    )
}
