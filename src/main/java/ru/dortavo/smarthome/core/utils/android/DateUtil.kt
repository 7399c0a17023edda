/*
 * Parses date-time strings from server and push data, moves values between the phone, GMT and
 * Moscow zones, and converts between the older Date and Calendar API and java.time. The pattern
 * constants feed dateTimeFormatter, which adds a zone only when the given id resolves.
 * archiveTimeToDateTime tries the push-format parser first and then the offset-format parser; each
 * one logs its failure and returns null. The other helpers count weeks, find day boundaries, build
 * millisecond timestamps and format durations.
 */
package ru.dortavo.smarthome.core.utils.android

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

import timber.log.Timber

const val GULF_STREAM_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
const val GULF_STREAM_DATE_TIME_FORMAT_WITH_ZONE = "yyyy-MM-dd'T'HH:mm:ssXXX"
const val GULF_STREAM_DATE_TIME_FORMAT_PUSH = "MM/dd/yyyy HH:mm:ss" //"09/22/2023 18:19:00"

const val GMT_TIMEZONE_ID = "GMT"
const val MOSCOW_TIMEZONE_ID = "Europe/Moscow"

/**
 * ZoneId.SHORT_IDS lets three-letter default ids such as "EST" resolve here instead of throwing.
 */
fun getZoneId(): ZoneId = ZoneId.of(TimeZone.getDefault().id, ZoneId.SHORT_IDS)

/**
 * Приводит таймстамп к часовому поясу телефона
 * @return таймстамп в часовом поясе телефона
 * */
fun toOffsetDateTimeDefault(timestamp: String): OffsetDateTime = OffsetDateTime.parse(timestamp)
    .toInstant()
    .let { OffsetDateTime.ofInstant(it, getZoneId()) }

/**
 * Строку представления времени [time] преобразует в дату и время
 * @param timezoneId идентификатор часового пояса в котором будет преобразуя дата и время
 */
fun timeToDateTime(time: String?, timezoneId: String? = null): LocalDateTime =
    LocalDateTime.parse(time, dateTimeFormatter(timezoneId = timezoneId))

/**
 * With the default formatter, the text must match GULF_STREAM_DATE_TIME_FORMAT, otherwise it
 * throws.
 */
fun parseDateTime(
    stringRepresentation: String,
    formatter: DateTimeFormatter = dateTimeFormatter()
): LocalDateTime = LocalDateTime.parse(stringRepresentation, formatter)

/**
 * The input must be an ISO zoned string; it is shifted to the same instant in the system zone, and
 * a parse error is returned as a failed Result rather than thrown.
 */
fun parseDefaultZonedDateTime(time: String) = runCatching {
    val zonedDateTime = ZonedDateTime.parse(time)
    zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
}

/**
 * Строит форматтер из паттерна [pattern]
 * @param pattern шаблон форматирования
 * @param timezoneId идентификатор часового пояса, который будет установлен в форматтере
 */
fun dateTimeFormatter(
    pattern: String = GULF_STREAM_DATE_TIME_FORMAT,
    timezoneId: String? = MOSCOW_TIMEZONE_ID
): DateTimeFormatter {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    // A null id gives a formatter with no zone, and timeToDateTime passes null by default. An id
    // that can't be resolved falls back to the formatter unchanged.
    return if (timezoneId != null)
        runCatching { ZoneId.of(timezoneId) }
            .map { formatter.withZone(it) }
            .getOrDefault(formatter) ?: formatter
    else formatter
}

private fun landedexPushZone() =
    ZoneId.of(TimeZone.getTimeZone(GMT_TIMEZONE_ID).id, ZoneId.SHORT_IDS)

/**
 * Push time is read as GMT and returned as Moscow wall time, so 18:19 GMT comes out as 21:19,
 * Moscow being three hours ahead.
 */
private fun landedexPushTimeToDateTime(time: String?) = try {
    LocalDateTime.parse(time, DateTimeFormatter.ofPattern(GULF_STREAM_DATE_TIME_FORMAT_PUSH))
        .atZone(landedexPushZone())
        .withMoscowZone().toLocalDateTime()
} catch (e: Throwable) {
    Timber.e(e)
    null
}

/**
 * Returns null only when both formats fail, and both failures are logged.
 */
fun archiveTimeToDateTime(time: String?): LocalDateTime? =
    landedexPushTimeToDateTime(time) ?: timeWithZoneToDateTime(time)

fun weeksBetween(first: LocalDate, second: LocalDate): Int {
    // Moves first to the weekday of second within first's Monday-to-Sunday week, so the result
    // counts week boundaries. For a Sunday and the Monday eight days later, first becomes the
    // Monday six days earlier, giving 14 days, which is 2 weeks.
    val f = first.with(second.dayOfWeek)
    return abs(ChronoUnit.WEEKS.between(f, second)).toInt()
}

/**
 * The offset is required by the pattern but dropped from the LocalDateTime, which keeps the wall
 * time as written.
 */
fun timeWithZoneToDateTime(time: String?) = try {
    LocalDateTime.parse(time, DateTimeFormatter.ofPattern(GULF_STREAM_DATE_TIME_FORMAT_WITH_ZONE))
} catch (e: Throwable) {
    Timber.e(e)
    null
}

/**
 * Возвращет значение в милисекундах, получаемое из строкового представления
 * времени [time] в формате 00:05:00, eq. 5 min
 */
fun millisFromTime(time: String?): Long =
    time?.let {
        // "00:05:00" gives 300 seconds, which is 300000 ms. Null input gives 0, and bad text
        // throws.
        val localTime = LocalTime.parse(time)
        val sec = localTime.toSecondOfDay()
        TimeUnit.SECONDS.toMillis(sec.toLong())
    } ?: 0

val LocalDate.monday: LocalDate get() = this.with(DayOfWeek.MONDAY)
val LocalDate.sunday: LocalDate get() = this.with(DayOfWeek.SUNDAY)

fun LocalDateTime.atMoscowZone(): ZonedDateTime =
    this.atZone(ZoneId.of(MOSCOW_TIMEZONE_ID))

fun LocalDateTime.atPhoneZone(): ZonedDateTime =
    this.atZone(ZoneId.systemDefault())

fun ZonedDateTime.withMoscowZone(): ZonedDateTime =
    this.withZoneSameInstant(ZoneId.of(MOSCOW_TIMEZONE_ID))

/**
 * Sub-second precision is lost, so the result is always a multiple of 1000.
 */
fun ZonedDateTime.toTimestamp() =
    this.toEpochSecond() * 1000

/**
 * Обнуляет время дня (часы, минуты, секунды и миллисекунды)
 * @param addHours Если задано, сдвигае время на количество часов
 * @param addSeconds Если задано, сдвигае время на количество секунд
 */
fun Date.toStartOfDay(addHours: Int = 0, addSeconds: Int = 0): Date {
    // Works in the default zone and locale of the Calendar.
    return Calendar.getInstance().also {
        it.time = this
        it[Calendar.HOUR_OF_DAY] = 0
        it[Calendar.MINUTE] = 0
        it[Calendar.SECOND] = 0
        it[Calendar.MILLISECOND] = 0
        if (addHours != 0) {
            it.add(Calendar.HOUR, addHours)
        }
        if (addSeconds != 0) {
            it.add(Calendar.SECOND, addSeconds)
        }
    }.time
}

/**
 * Adds 24 hours to the start of the day through toStartOfDay.
 */
fun Date.toStartOfNexDay(addSeconds: Int = 0) = this.toStartOfDay(24, addSeconds)

fun Date.toLocalDate(): LocalDate {
    // Calendar months start at 0, hence the +1 below.
    val dateCalendar = Calendar.getInstance().also { it.time = this }
    return LocalDate.of(
        dateCalendar[Calendar.YEAR],
        dateCalendar[Calendar.MONTH] + 1,
        dateCalendar[Calendar.DAY_OF_MONTH]
    )
}

fun LocalDate.toEndOfDay(): Date {
    val endOfDayCalendar = Calendar.getInstance().also {
        it.set(this.year, this.monthValue - 1, this.dayOfMonth, 23, 59, 59)
    }
    return endOfDayCalendar.time
}

/**
 * Hours are total hours, not capped at 24. 3725000 ms gives "1:02:05", or "01:02:05" with
 * leadZero.
 */
fun Long.millisToReadableDuration(leadZero: Boolean = false): String {
    val duration = Duration.ofMillis(this)
    val prefix = if (leadZero) "%02d" else "%d"
    return if (duration.toHours() > 0) {
        String.format(
            "$prefix:%02d:%02d",
            duration.toHours(),
            duration.toMinutesPart(),
            duration.toSecondsPart()
        )
    } else {
        // Under one hour, 65000 ms gives "1:05", or "01:05" with leadZero.
        String.format(
            "$prefix:%02d",
            duration.toMinutesPart(),
            duration.toSecondsPart()
        )
    }
}
