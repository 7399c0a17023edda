/*
 * Converts socket event properties to domain properties, copying each name and value in order.
 */
package ru.dortavo.smarthome.features.camera.domain

import ru.dortavo.smarthome.core.socket.domain.model.EventProperty
import ru.dortavo.smarthome.core.domain.Property

internal fun List<EventProperty>.toDeviceProperties() =
	map { Property(name = it.name, value = it.value) }
