/*
 * Holds one humidifier's control-screen state as plain values: flags and integer readings taken
 * from device properties, the two animation flags, and the slider configuration used to validate
 * the target value.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderConfig

data class HumidifierControlUi(
    val id: String,
    val isOnline: Boolean,
    val state: Boolean,
    val value: Int,
    val steamMode: Int,
    val isHeatSteamMode: Boolean,
    val isNightMode: Boolean,
    val isAutoMode: Boolean,
    val isEmptyTank: Boolean,
    val isNeedAnimateState: Boolean,
    val isNeedAnimateAutoMode: Boolean,
    val timeUntilOff: Int,
    val widgetTemperature: Int,
    val widgetHumidity: Int,
    val sliderConfig: SliderConfig
)
