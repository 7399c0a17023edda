/*
 * Radiator thermostat modes for the switcher, titled by string resources; index returns the
 * ordinal, so HEATING is 0 and ANTIFREEZE is 1.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher

import androidx.annotation.StringRes
import ru.dortavo.smarthome.R

enum class ModeRadiatorThermostatEnum(
    @StringRes override val title: Int,
) : ModeEnum {
    HEATING(R.string.device_thermohead_heating) {
        override val index: Int
            get() = ordinal
    },
    ANTIFREEZE(R.string.device_thermohead_antifreeze) {
        override val index: Int
            get() = ordinal
    }
}
