package ru.dortavo.smarthome.core.socket.domain.model

/**
 * A named property carried by a socket event.
 *
 * @property name The name of the property
 * @property value The value of the property (type depends on the property)
 */
data class EventProperty(
    val name: String,
    val value: Any?
)
