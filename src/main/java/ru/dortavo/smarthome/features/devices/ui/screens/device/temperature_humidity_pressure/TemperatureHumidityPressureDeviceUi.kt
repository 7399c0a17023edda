/*
 * Holds display-ready sensor readings and device status for the temperature, humidity and pressure
 * screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure

data class TemperatureHumidityPressureDeviceUi(
    val temperature: String?,
    val humidity: String?,
    val pressure: String?,
    val battery: String?,
    val isOnline: Boolean,
    val isUnavailable: Boolean,
) {
    /**
     * True only when the device is online and not flagged unavailable.
     */
    val isOnlineAndAvailable: Boolean
        get() = isOnline && isUnavailable.not()
}
