/*
 * Maps the calibration status property of a socket event to one of a fixed set of statuses.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration

import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

enum class CalibrationStatus(val key: String) {

    UNKNOWN("unknown"),
    IN_PROGRESS("in progress"),
    SUCCESS("success"),
    ERROR("error"),
    TIMEOUT("timeout");

    companion object {

        const val CALIBRATION_TIMEOUT = 60_000L

        /**
         * The value is compared with the keys exactly and case-sensitively. For example, "in
         * progress" gives IN_PROGRESS, while "In Progress", any other unlisted value or a missing
         * property gives UNKNOWN.
         */
        fun mapPropertiesToStatus(event: SocketEvent): CalibrationStatus {
            val property = event.properties
                .firstOrNull { it.name == PropertyNames.CALIBRATION_STATUS.key }
            val value = property?.value.toStringOrEmpty()
            return when (value) {
                IN_PROGRESS.key -> IN_PROGRESS
                SUCCESS.key -> SUCCESS
                ERROR.key -> ERROR
                TIMEOUT.key -> TIMEOUT
                else -> UNKNOWN
            }
        }
    }
}
