/*
 * Describes how one sensor indicator is drawn. Each subclass fixes the colour and opacity, and the
 * caller supplies visibility. mapFrom folds the sensor states into four looks.
 */
package ru.dortavo.smarthome.features.security.main_widget.model

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.security.model.SecuritySensorState

/**
 * The default is white at full opacity. Alarm only swaps the colour, and NotConfigured only lowers
 * opacity to 0.12.
 */
sealed class SensorIndicatorUi(
    open val isVisible: Boolean,
    val color: Int = R.color.white,
    val opacity: Float = 1f,
) {
    data class Alarm(
        override val isVisible: Boolean,
    ) : SensorIndicatorUi(isVisible, R.color.accent_negative_inverted)

    data class Active(
        override val isVisible: Boolean,
    ) : SensorIndicatorUi(isVisible)

    data class NotConfigured(
        override val isVisible: Boolean,
    ) : SensorIndicatorUi(isVisible, opacity = 0.12f)

    object Hidden : SensorIndicatorUi(isVisible = false)

    companion object {
        fun mapFrom(
            state: SecuritySensorState,
            isVisible: Boolean,
        ): SensorIndicatorUi {
            // Disarmed is drawn like Alarm, and NoDeviceFound like NotConfigured. Hidden ignores
            // isVisible and is always invisible.
            return when (state) {
                is SecuritySensorState.Alarm,
                is SecuritySensorState.Disarmed,
                -> Alarm(isVisible)

                is SecuritySensorState.Active -> Active(isVisible)

                is SecuritySensorState.NoDeviceFound,
                is SecuritySensorState.NotConfigured,
                -> NotConfigured(isVisible)

                is SecuritySensorState.Hidden -> Hidden
            }
        }
    }
}
