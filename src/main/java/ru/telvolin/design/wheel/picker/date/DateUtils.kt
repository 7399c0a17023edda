/*
 * Builds and reads epoch-millisecond timestamps through java.util.Calendar in the default time
 * zone, with a fresh instance per call, so no state is shared between calls. Months here are
 * zero-based Calendar.MONTH values. getMonthName returns Russian month names in genitive form.
 */
package ru.telvolin.design.wheel.picker.date

import java.util.Calendar

internal object DateUtils {

    /**
     * Zeroing every field below the day gives the start of today, local midnight.
     */
    fun getCurrentTime(): Long {
        val instance = Calendar.getInstance()
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)

        return instance.timeInMillis
    }

    /**
     * Only the date fields are set, so the result keeps the current hour, minute and second.
     */
    fun getTimeMiles(
        year: Int,
        month: Int,
        day: Int
    ): Long {
        val instance = Calendar.getInstance()
        // Reset the day first so that a long current month does not roll the target month over
        instance.set(Calendar.DAY_OF_MONTH, 1)
        instance.set(Calendar.YEAR, year)
        instance.set(Calendar.MONTH, month)
        // The day is clamped to the target month's length. For example, day 31 with month 1 in
        // 2023 gives February 28.
        instance.set(
            Calendar.DAY_OF_MONTH, day
                .coerceAtMost(
                    instance.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
        )
        return instance.timeInMillis
    }

    fun getMonthName(month: DateMonth): String {
        val monthsString: String = when (month) {
            DateMonth.JANUARY -> "января"
            DateMonth.FEBRUARY -> "февраля"
            DateMonth.MARCH -> "марта"
            DateMonth.APRIL -> "апреля"
            DateMonth.MAY -> "мая"
            DateMonth.JUNE -> "июня"
            DateMonth.JULY -> "июля"
            DateMonth.AUGUST -> "августа"
            DateMonth.SEPTEMBER -> "сентября"
            DateMonth.OCTOBER -> "октября"
            DateMonth.NOVEMBER -> "ноября"
            DateMonth.DECEMBER -> "декабря"
        }
        return monthsString
    }

    /**
     * Leap years are counted, so a timestamp in February 2024 gives 29.
     */
    fun getMonthDayCount(timeStamp: Long): Int {
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeStamp
        return instance.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun getDay(timeStamp: Long): Int {
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeStamp
        return instance.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * The result is zero-based, so December is 11.
     */
    fun getMonth(timeStamp: Long): Int {
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeStamp
        return instance.get(Calendar.MONTH)
    }

    fun getYear(timeStamp: Long): Int {
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeStamp
        return instance.get(Calendar.YEAR)
    }

    /**
     * Uses the 24-hour clock, 0 to 23.
     */
    fun getCurrentHour(): Int {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }

    fun getCurrentMinute(): Int {
        return Calendar.getInstance().get(Calendar.MINUTE)
    }
}
