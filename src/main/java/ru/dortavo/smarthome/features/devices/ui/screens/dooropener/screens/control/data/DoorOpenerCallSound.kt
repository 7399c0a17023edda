/*
 * Enumerates the call sound states shown for the door opener, each with an idle icon, an active
 * icon and a title. UNKNOWN borrows the ON resources and marks a state that the mute and volume
 * properties could not settle.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.dortavo.smarthome.R

enum class DoorOpenerCallSound(
    @DrawableRes val icon: Int,
    @DrawableRes val iconActive: Int,
    @StringRes val title: Int,
) {
    ON(
        R.drawable.ic_door_opener_sound_on,
        R.drawable.ic_door_opener_sound_on_active,
        R.string.door_opener_call_sound_on,
    ),
    OFF(
        R.drawable.ic_door_opener_sound_off,
        R.drawable.ic_door_opener_sound_off_active,
        R.string.door_opener_call_sound_off,
    ),
    UNKNOWN(
        R.drawable.ic_door_opener_sound_on,
        R.drawable.ic_door_opener_sound_on_active,
        R.string.door_opener_call_sound_on,
    ),
}
