/*
 * Filters socket events inside a custom flow collector. A matching value is passed unchanged to
 * the wrapped downstream collector. Any other value is dropped.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

/**
 * Collector for the raw socket-event flow.
 * Passes on only state events of the current device that carry
 * a calibration status property.
 */
class FilterCalibrationStatusCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: DeviceSettingsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a SocketEvent, or this cast throws a ClassCastException.
        val event = value as SocketEvent

        // An unknown object or event index maps to null, fails the comparison and drops the event.
        if (SocketObjectTypes.getByIndexOrNull(event.objectType) == SocketObjectTypes.DEVICE &&
            SocketEventType.getByIndexOrNull(event.eventType) == SocketEventType.STATE &&
            event.objectId == viewModel.deviceSettingsHolder.id
        ) {
            val calibrationProperty = event.properties.firstOrNull {
                it.name == PropertyNames.CALIBRATION_STATUS.key
            }

            // Only the property's presence is checked here, not its value.
            if (calibrationProperty != null) {
                collector.emit(value)
            }
        }
    }
}
