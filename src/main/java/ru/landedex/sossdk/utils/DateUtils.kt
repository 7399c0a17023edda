/*
 * Converts between GMT Calendar values and date strings, mainly in the dd.MM.yyyy client format.
 * Parsing returns null rather than throwing when the text does not parse.
 */
package ru.landedex.sossdk.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    const val CLIENT_DATE_FORMAT = "dd.MM.yyyy"

    fun isValidDate(date: String): Boolean {
        // Only digits are counted, so 12.34.5678 (8 digits) passes and 1.2.3456 (6 digits) fails;
        // separators and field ranges are not checked.
        return date.filter {
            it.isDigit()
        }.length == 8
    }

    fun calendarBy(utc: Long): Calendar {
        // The input is in seconds since the epoch, so 90 becomes 90000 ms.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply { timeInMillis = utc * 1000L }
    }

    fun calendarBy(dateStr: String, format: String): Calendar? {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        // The text is parsed once here as a check and again below. SimpleDateFormat is lenient by
        // default, so out-of-range fields roll over instead of failing.
        if (!isValidFormat(dateStr, simpleDateFormat)) return null

        val date = simpleDateFormat.parse(dateStr)
        if (date != null) {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT")).also {
                it.time = date
            }
        }
        return null
    }

    fun isValidFormat(str: String?, simpleDateFormat: SimpleDateFormat): Boolean {
        if (str == null) return false
        return try {
            simpleDateFormat.parse(str)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun dateOf(calendar: Calendar?, format: String): String? {
        calendar ?: return null
        return try {
            SimpleDateFormat(format, Locale.getDefault()).run {
                // Formatting in the calendar's own zone gives back the same fields for a GMT
                // calendar built by calendarBy.
                timeZone = calendar.timeZone
                calendar.time?.let {
                    format(it)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    fun calendarOf(clientDate: String): Calendar? {
        return calendarBy(clientDate, format = CLIENT_DATE_FORMAT)
    }

    fun clientDateOf(calendar: Calendar?): String? {
        return dateOf(calendar, CLIENT_DATE_FORMAT)
    }
}
