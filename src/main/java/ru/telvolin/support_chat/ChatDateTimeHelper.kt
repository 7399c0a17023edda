/*
 * Converts between epoch milliseconds and date strings for the chat: it reads the current time,
 * parses UTC ISO timestamps and formats dates and times. The formatting methods other than
 * formatIsoUtc all go through formatWithPattern, which only accepts a fixed list of patterns.
 * formatIsoUtc and parseIsoTimestamp build their own UTC formatters. Each call creates a new
 * SimpleDateFormat, so calls share only the lazily built locale.
 */
package ru.telvolin.support_chat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

typealias DateTimeHelper = ChatDateTimeHelper

class ChatDateTimeHelper {

    fun currentTimeMillis(): Long = Calendar.getInstance().timeInMillis

    fun getCurrentMillis(): Long = currentTimeMillis()

    fun getCurrentTimeMillis(): Long = currentTimeMillis()

    /** Same as [parseIsoTimestamp]. */
    fun parse(dtoDateTime: String?): Long = parseIsoTimestamp(dtoDateTime)

    fun parseTimestampFromIso(dtoDateTime: String?): Long = parseIsoTimestamp(dtoDateTime)

    /** Null stays null; otherwise as [parseIsoTimestamp]. */
    fun parseIsoTimestampOrNull(dtoDateTime: String?): Long? = dtoDateTime?.let(::parseIsoTimestamp)

    /** Same as [formatIsoUtc]. */
    fun format(timestamp: Long): String = formatIsoUtc(timestamp)

    /** Day as dd.MM.yyyy. */
    fun formatDate(timestamp: Long): String = formatWithPattern(timestamp, "dd.MM.yyyy")

    fun getFormattedTime(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)

    fun getTime(timestamp: Long, pattern: String): String = formatWithPattern(timestamp, pattern)


    /**
     * Built on first use, then reused by every formatter in this class.
     */
    private val locale by lazy(RussianLocaleProvider)

    /**
     * The year of the timestamp is compared with the current year in the default time zone. The
     * same year gives day, short month and time; any other year gives day, full month and year.
     * Periods are then removed, so a dot the locale adds to a short month name is dropped.
     */
    fun formatChatDate(timestamp: Long): String {
        val chatDateDay = toDateParts(timestamp)
        val currentDateDay = toDateParts(Calendar.getInstance().timeInMillis)

        val format = if (chatDateDay.year == currentDateDay.year) {
            "dd MMM HH:mm"
        } else {
            "dd MMMM yyyy"
        }

        return formatWithPattern(timestamp, format).replace(".", "")
    }

    /** Возвращает время в формате HH:mm, exmpl: 17:30 */
    fun formatTime(timestamp: Long): String = formatWithPattern(timestamp, "HH:mm")

    /** Возвращает во всемирный координированный формат, exmpl: (UTC) 2024-09-16T12:38:49.722Z*/
    fun formatIsoUtc(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
        // Without UTC the default zone would be used, while the literal 'Z' still claims UTC.
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        return sdf.format(Date(timestamp))
    }

    /**
     * The pattern depends on length. At 24 chars, e.g. 2024-09-16T12:38:49.722Z, milliseconds are
     * read. At 27 chars, e.g. ...49.722123Z, the string is cut to 23 chars plus Z, keeping .722.
     * Any other length is parsed without a fraction. Null input, a null result or any exception
     * gives the current time, so a failure looks the same as "now".
     */
    fun parseIsoTimestamp(dtoDateTime: String?): Long {
        try {
            if (dtoDateTime == null) return Calendar.getInstance().timeInMillis
            var pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            if (dtoDateTime.length == 24) pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            if (dtoDateTime.length == 27) pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val text = if (dtoDateTime.length == 27) dtoDateTime.substring(0, 23) + "Z" else dtoDateTime
            val sdf = SimpleDateFormat(pattern, locale)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.parse(text)?.time ?: Calendar.getInstance().timeInMillis
        } catch (ex: Exception) {
            println("Can't parse timestamp from dtoDateTime: $dtoDateTime")
        }
        return Calendar.getInstance().timeInMillis
    }

    /** Форматирует таймстемп по одному из поддерживаемых шаблонов, для остальных возвращает пустую строку */
    fun formatWithPattern(timestamp: Long, pattern: String): String {
        // Any pattern not listed here gives an empty string, even if SimpleDateFormat would accept
        // it.
        when (pattern) {
            "d MMMM",
            "dd MMM HH:mm",
            "HH:mm dd.MM.yyyy",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "d MMMM YYYY",
            "dd MMMM YYYY",
            "dd MMMM yyyy",
            "HH:mm",
            "dd.MM.yyyy, HH:mm",
            "dd MMMM HH:mm",
            "yyyy-MM-dd HH:mm:ss z",
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM yyyy HH:mm",
            "dd MMMM",
            "dd.MM.yyyy",
            "yyyyMMdd_HHmmss" -> Unit
            else -> return ""
        }
        // No zone is set, so the output uses the default time zone, unlike formatIsoUtc.
        return SimpleDateFormat(pattern, locale).format(Date(timestamp))
    }

    companion object {
        /** Преобразует таймстемп в день, месяц, год */
        @JvmStatic
        fun toDateParts(timestamp: Long): ChatDate {
            // Calendar months start at zero, so the +1 makes January 1. The day is taken in the
            // default time zone.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            return ChatDate(
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
            )
        }
    }
}
