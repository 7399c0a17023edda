/*
 * Parses ISO zoned date-time strings and reformats them for display; both formatters return null
 * when parsing fails, and the failure is logged as a warning.
 */
package ru.dortavo.smarthome.features.profile.utils

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import timber.log.Timber

fun String.formatDate() = asZonedDate()?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

fun formatDayMonth(dateStr: String) = dateStr.asZonedDate()?.format(DateTimeFormatter.ofPattern("d MMMM"))

/**
 * Uses ZonedDateTime.parse's default ISO format, so a string without an offset or zone gives null.
 */
fun String.asZonedDate(): ZonedDateTime? {
    try {
        return ZonedDateTime.parse(this)
    } catch (e: DateTimeParseException) {
        Timber.w(e, "formatDate: failed for Date '$this'")
    }
    return null
}
