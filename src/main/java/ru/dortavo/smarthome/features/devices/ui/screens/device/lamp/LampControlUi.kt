/*
 * Immutable view state for the lamp control screen, filled in by toLampControlUi. Its companion
 * holds the colour temperature limits that the mapper uses to size the slider.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import ru.dortavo.smarthome.features.devices.domain.model.Hsv

/**
 * ViewState
 */
data class LampControlUi(
    val brightness: Int,
    val maxColorTemperature: Int,
    val minColorTemperature: Int,
    val whitePoint: Int,
    val colorTemperature: Int?,
    val colorCount: Int,
    val state: Boolean,
    val isNeedAnimateSwitch: Boolean,
    val isUnavailable: Boolean,
    val isOnline: Boolean,
    val isPartnerDevice: Boolean,
    val lampCommonType: Int,
    val hsv: Hsv?,
) {
    /**
     * Type 10036 uses the 2702–6500 range and other types use 2000–9000; WHITE_COLOR is the point
     * the mapper turns into whitePoint.
     */
    companion object {
        const val MAX_TEMP_COLOR = 6500
        const val MAX_WHITE_COLOR = 5500
        const val MIN_WHITE_COLOR = 4000
        const val MIN_TEMP_COLOR = 2702
        const val PARTNER_MAX_TEMP_COLOR = 9000
        const val PARTNER_MIN_TEMP_COLOR = 2000
        const val WHITE_COLOR = 5000f
    }
    /**
     * True only when the device is online and not flagged unavailable.
     */
    fun isOnlineAndAvailable(): Boolean {
        return isOnline && !isUnavailable
    }

    /**
     * colorTemperature holds a slider step index, not a raw temperature; null means no usable
     * colour temperature was reported.
     */
    fun isColorTempNotNull() = colorTemperature != null
}
