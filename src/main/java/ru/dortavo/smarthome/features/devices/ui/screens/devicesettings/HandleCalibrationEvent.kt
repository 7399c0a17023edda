/*
 * Stores the calibration status mapped from a socket event on the view model. A final status emits
 * a success or error event and stops the scope's other coroutines.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.utils.lang.getContextJob
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationEvent
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationStatus

internal fun DeviceSettingsViewModel.handleCalibrationEvent(event: SocketEvent, scope: CoroutineScope) {
        currentCalibrationStatus = CalibrationStatus.mapPropertiesToStatus(event)
        // Any other status is only stored, with no UI event and no cancellation.
        when (currentCalibrationStatus) {
            CalibrationStatus.SUCCESS -> {
                emitCalibrationEvent(CalibrationEvent.Success)
                // This cancels only the children of the scope's job, not the job itself.
                scope.getContextJob().cancelChildren()
            }

            // A timeout reaches the UI as the same Error event as a failure.
            CalibrationStatus.ERROR, CalibrationStatus.TIMEOUT -> {
                emitCalibrationEvent(CalibrationEvent.Error)
                scope.getContextJob().cancelChildren()
            }

            else -> {}
        }
    }
