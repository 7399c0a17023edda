/*
 * Turns a state's stored time string into epoch milliseconds, using the current clock when the
 * string is empty or does not end in Z.
 */
@file:JvmName("SecurityScriptStateKt")

package ru.dortavo.smarthome.features.security.model

import java.time.Instant
import java.time.ZonedDateTime

private const val DATE_TIME_FORMAT_ENDING = "Z"

val WithChangeDateTime.changeMillis: Long
    get() = this.time.takeIfValidDateTime()
        ?.let {
            // A string that ends in Z but is not an ISO zoned date-time makes parse throw instead
            // of falling back.
            Instant.from(ZonedDateTime.parse(it)).toEpochMilli()
        } ?: System.currentTimeMillis()

private fun String.takeIfValidDateTime(): String? {
    return takeIf { this.isNotEmpty() && this.endsWith(DATE_TIME_FORMAT_ENDING) }
}
