/*
 * Holds the humidifier control card state: on/off, humidity percent with its slider position,
 * steam level and error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model

data class HumidifierControlUi(
    val id: String,
    val state: Boolean,
    val sliderValue: Float,
    val value: Int,
    val steamMode: Int?,
    val isNeedAnimateState: Boolean,
    val errorStateUiType: HumidifierErrorStateUi.ErrorType?,
)
