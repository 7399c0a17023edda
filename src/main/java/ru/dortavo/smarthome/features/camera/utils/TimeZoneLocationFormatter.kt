/*
 * Formats a time zone ID as its generic location name followed by the current whole-hour offset,
 * with the prefix taken from the timezone_gmt string resource.
 */
package ru.dortavo.smarthome.features.camera.utils

import android.icu.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

class TimeZoneLocationFormatter(
    val resourcesProvider: ResourcesProvider
) {
    fun format(timeZoneId: String): String {
        val timeZone: TimeZone = TimeZone.getTimeZone(timeZoneId)
        // The offset includes daylight saving at this moment, and toHours truncates toward zero,
        // so +5:30 prints +5 and -3:30 prints -3.
        val offsetHours =
            TimeUnit.MILLISECONDS.toHours(
                timeZone.getOffset(System.currentTimeMillis()).toLong()
            )
        val timeZoneName = timeZone.getDisplayName(false, TimeZone.GENERIC_LOCATION)
        // Negative values already carry their minus sign, so only non-negative ones get a plus
        // added (0 gives +0).
        return "$timeZoneName (${resourcesProvider.getString(R.string.timezone_gmt)}${if (offsetHours >= 0) "+$offsetHours" else offsetHours})"
    }
}
