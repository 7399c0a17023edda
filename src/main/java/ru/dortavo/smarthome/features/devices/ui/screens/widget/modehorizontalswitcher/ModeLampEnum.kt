/*
 * Lamp modes for the switcher, each titled by a string resource; index returns the ordinal, so
 * WHITE is 0 and COLOR is 1.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher

import androidx.annotation.StringRes
import ru.dortavo.smarthome.R

enum class ModeLampEnum(
    @StringRes override val title: Int,
) : ModeEnum {
    WHITE(R.string.device_lamp_mode_white) {
        override val index: Int
            get() = ordinal

    },
    COLOR(R.string.device_lamp_mode_color) {
        override val index: Int
            get() = ordinal
    }
}
