/*
 * Turns a timestamp into a readable event label: now, minutes ago, today, yesterday, or a date
 * with a time. The ResourcesProvider and Context overloads wrap their receiver in a Resources
 * adapter. The LocalDateTime overload first renders its value as an ISO zoned string. All of them
 * end in the private formatTime, which parses the string, moves it to the system zone and picks a
 * branch by age. A parse failure is logged and gives an empty string.
 */
package ru.dortavo.smarthome.features.security.utils

import android.content.Context

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

import timber.log.Timber

/**
 * Adapts the provider to Resources by forwarding both lookups, spreading the vararg arrays so the
 * arguments are passed one by one rather than as a single array.
 */
fun ResourcesProvider.formatTime(
    time: String,
    capitalize: Boolean = false,
    needMinutes: Boolean = false,
    needSeconds: Boolean = false
): String = formatTime(
    res = object : Resources {
        override fun getString(stringId: Int, vararg args: Any?): String {
            return this@formatTime.getString(stringId, *args)
        }

        override fun getQuantityString(pluralId: Int, quantity: Int, vararg args: Any?): String {
            return this@formatTime.getQuantityString(pluralId, quantity, *args)
        }
    },
    time = time,
    capitalize = capitalize,
    needMinutes = needMinutes,
    needSeconds = needSeconds
)

/**
 * Reads the local value as system-zone time, then reuses the string overload, so the result
 * depends on the device's current zone.
 */
fun ResourcesProvider.formatTime(
    time: LocalDateTime,
    capitalize: Boolean = false,
    needMinutes: Boolean = false,
    needSeconds: Boolean = false
): String = formatTime(
    time = convertDateTimeToZonedDateTimeString(time),
    capitalize = capitalize,
    needMinutes = needMinutes,
    needSeconds = needSeconds
)

/**
 * Takes strings from Context.getString and plurals from its resources, since Context itself has no
 * plural lookup.
 */
fun Context.formatTime(
    time: String,
    capitalize: Boolean = false,
    needMinutes: Boolean = false,
    needSeconds: Boolean = false
): String = formatTime(
    res = object : Resources {
        override fun getString(stringId: Int, vararg args: Any?): String {
            return this@formatTime.getString(stringId, *args)
        }

        override fun getQuantityString(pluralId: Int, quantity: Int, vararg args: Any?): String {
            return this@formatTime.resources.getQuantityString(pluralId, quantity, *args)
        }
    },
    time = time,
    capitalize = capitalize,
    needMinutes = needMinutes,
    needSeconds = needSeconds
)

private fun formatTime(
    res: Resources,
    time: String,
    capitalize: Boolean = false,
    needMinutes: Boolean = false,
    needSeconds: Boolean = false
): String {
    // The formatters are built on every call; seconds appear only when needSeconds is set, and
    // month names follow the default locale.
    val timeFormatter = DateTimeFormatter.ofPattern(
        /* pattern = */ if (needSeconds) TIME_WITH_SECONDS_PATTERN else TIME_PATTERN,
    )
    val dateShortFormatter = DateTimeFormatter.ofPattern(SHORT_DATE_PATTERN)
    val dateLongFormatter = DateTimeFormatter.ofPattern(LONG_DATE_PATTERN)

    return try {
        // Moving the time to the system zone keeps the date comparisons below consistent with now,
        // which is taken in that same zone.
        val zonedDateTime = ZonedDateTime.parse(time).withZoneSameInstant(ZoneId.systemDefault())
        val now = ZonedDateTime.now()
        when {
            // Branches are checked in order and the first match wins; with needMinutes set, a
            // future timestamp also passes this test and is shown as now.
            needMinutes && zonedDateTime.isAfter(now.minusMinutes(1)) ->
                res.getString(
                    R.string.security_event_date_now,
                    zonedDateTime.format(timeFormatter),
                ).capitalizeIfParam(capitalize)

            // This branch is reached only for an event at least one minute but under an hour old,
            // so the count is 1 to 59; an event 45 minutes old passes 45 as both the quantity and
            // the argument.
            needMinutes && zonedDateTime.isAfter(now.minusHours(1)) -> res.getQuantityString(
                R.plurals.minutes_ago,
                Duration.between(zonedDateTime, now).toMinutes().toInt(),
                Duration.between(zonedDateTime, now).toMinutes().toInt(),
            )

            // This branch matches the same calendar date in the system zone, such as 3 hours ago
            // this morning; with needMinutes off it takes any time today.
            zonedDateTime.toLocalDate() == now.toLocalDate() ->
                res.getString(
                    R.string.security_event_date_today,
                    zonedDateTime.format(timeFormatter),
                ).capitalizeIfParam(capitalize)

            // Not today but within the last 24 hours, so only events from the previous date land
            // here; an event 30 hours old falls through to the dated branches.
            zonedDateTime.isAfter(now.minusDays(1)) ->
                res.getString(
                    R.string.security_event_date_yesterday,
                    zonedDateTime.format(timeFormatter),
                ).capitalizeIfParam(capitalize)

            // From here on the label is a day-month date plus the time; like the minutes-ago
            // branch, these branches ignore capitalize.
            zonedDateTime.isAfter(now.minusYears(1)) ->
                res.getString(
                    R.string.security_event_date,
                    zonedDateTime.format(dateShortFormatter),
                    zonedDateTime.format(timeFormatter),
                )

            else -> res.getString(
                R.string.security_event_date,
                zonedDateTime.format(dateLongFormatter),
                zonedDateTime.format(timeFormatter),
            )
        }
    } catch (e: DateTimeParseException) {
        // Only parse errors are caught; the bad input is logged and an empty label is returned.
        Timber.w(e, "formatTime: failed for time '$time'")
        ""
    }
}

/**
 * Title-cases only the first character using the default locale; an empty string is returned as it
 * is, which avoids an index error.
 */
private fun String.capitalizeIfParam(capitalize: Boolean): String = if (capitalize && isNotEmpty()) {
    this[0].titlecase(Locale.getDefault()) + substring(1)
} else {
    this
}

/**
 * Produces an ISO zoned string with offset and zone id, which ZonedDateTime.parse in formatTime
 * reads back.
 */
private fun convertDateTimeToZonedDateTimeString(dateTime: LocalDateTime): String {
    val zoneId = ZoneId.systemDefault()
    val zonedDateTime = dateTime.atZone(zoneId)
    return zonedDateTime.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
}

/** Parses the date string and returns its epoch seconds, or 0 if it cannot be parsed. */
fun String.resolveDateMillis(): Long = try {
    val zonedDateTime = ZonedDateTime.parse(this).withZoneSameInstant(ZoneId.systemDefault())
    zonedDateTime.toEpochSecond()
} catch (e: DateTimeParseException) {
    Timber.w(e, "resolveDateMillis: failed for date '$this'")
    0L
}

private const val TIME_PATTERN = "HH:mm"
private const val TIME_WITH_SECONDS_PATTERN = "HH:mm:ss"

private const val SHORT_DATE_PATTERN = "dd MMMM"
private const val LONG_DATE_PATTERN = "dd MMMM yyyy"
