/*
 * Humidifier modes for the switcher, each titled by a string resource; index returns the ordinal,
 * so AUTOMODE is 0 and HUMIDITY is 1.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher

import androidx.annotation.StringRes
import ru.dortavo.smarthome.R

enum class ModeHumidifierEnum(
    @StringRes override val title: Int,
) : ModeEnum {
    AUTOMODE(R.string.device_humidifier_auto_mode) {
        override val index: Int
            get() = ordinal
    },
    HUMIDITY(R.string.device_humidifier_humidity_mode) {
        override val index: Int
            get() = ordinal
    },
}
