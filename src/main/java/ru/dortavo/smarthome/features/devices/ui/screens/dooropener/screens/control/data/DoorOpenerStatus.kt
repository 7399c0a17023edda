/*
 * Lists the statuses the control row can show, each with a text and an icon resource. The mapping
 * code picks one from the firmware-updating and low-battery properties. UNKNOWN, whose row section
 * is hidden, uses the empty string resource.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.dortavo.smarthome.R

enum class DoorOpenerStatus(@StringRes val statusText: Int, @DrawableRes val statusIcon: Int) {
    UPDATING(
        statusText = R.string.door_opener_status_updating,
        statusIcon = R.drawable.ic_update
    ),
    CHARGE_LOW(
        statusText = R.string.door_opener_status_cahrge_low,
        statusIcon = R.drawable.ic_battery_low
    ),
    CHARGE_NORMAL(
        statusText = R.string.door_opener_status_charge_normal,
        statusIcon = R.drawable.ic_door_opener_status_charge_normal
    ),
    UNKNOWN(
        statusText = R.string.empty,
        statusIcon = R.drawable.ic_update
    )
}
