/*
 * The three calibration outcomes the screen reacts to: running, failed and succeeded.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration

sealed class CalibrationEvent {
    object Calibrating : CalibrationEvent()
    object Error : CalibrationEvent()
    object Success : CalibrationEvent()
}
