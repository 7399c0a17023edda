/*
 * Maps a battery percentage to one of five charge bands, each carrying the drawable shown for that
 * band.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

import androidx.annotation.DrawableRes
import kotlin.ranges.IntRange
import ru.dortavo.smarthome.R

enum class VacuumCleanerBatteryLevel(val range: IntRange, @DrawableRes val iconRes: Int) {
    MAX(81..100, R.drawable.ic_battery_1),
    HIGH(61..80, R.drawable.ic_battery_2),
    MIDDLE(41..60, R.drawable.ic_battery_3),
    LOW(21..40, R.drawable.ic_battery_4),
    MIN(0..20, R.drawable.ic_battery_low);

    companion object {
        /**
         * Checks bands from the highest down; anything outside 21..100, such as -5 or 120, lands
         * in MIN, while 55 gives MIDDLE.
         */
        fun resolveBatteryLvlRange(batteryLevel: Int) = when (batteryLevel) {
            in MAX.range -> MAX
            in HIGH.range -> HIGH
            in MIDDLE.range -> MIDDLE
            in LOW.range -> LOW
            else -> MIN
        }
    }
}
