/*
 * Enumerates the door opener's automatic mode options. Each option pairs an idle icon, an active
 * icon and a title string with the text value that the device property stores. A stored property
 * string can be turned back into an option.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.dortavo.smarthome.R

enum class DoorOpenerAutoMode(
    @DrawableRes val icon: Int,
    @DrawableRes val iconActive: Int,
    @StringRes val title: Int,
    val value: String,
) {
    OFF(
        R.drawable.ic_door_opener_auto_mode_off,
        R.drawable.ic_door_opener_auto_mode_off_active,
        R.string.door_opener_auto_mode_off,
        "off",
    ),
    ONCE(
        R.drawable.ic_door_opener_auto_mode_once,
        R.drawable.ic_door_opener_auto_mode_once_active,
        R.string.door_opener_auto_mode_once,
        "once",
    ),
    HOURS_3(
        R.drawable.ic_door_opener_auto_mode_3h,
        R.drawable.ic_door_opener_auto_mode_3h_active,
        R.string.door_opener_auto_mode_3_hours,
        "3hours",
    ),
    ALWAYS(
        R.drawable.ic_door_opener_auto_mode_on,
        R.drawable.ic_door_opener_auto_mode_on_active,
        R.string.door_opener_auto_mode_always,
        "always",
    ),
    /**
     * UNKNOWN reuses the ALWAYS icons and the off title. The mapping code returns null for it, so
     * it never becomes a switcher item.
     */
    UNKNOWN(
        R.drawable.ic_door_opener_auto_mode_on,
        R.drawable.ic_door_opener_auto_mode_on_active,
        R.string.door_opener_auto_mode_off,
        "",
    );

    companion object {
        /**
         * Matches the stored text exactly. Null, or any text that no entry holds (such as "3h"),
         * maps to ALWAYS rather than UNKNOWN.
         */
        fun fromValue(value: String?) = entries.firstOrNull { it.value == value } ?: ALWAYS
    }
}
