package ru.telvolin.design.model

import java.util.Calendar
import java.util.Locale

/**
 * A month of the calendar: year, zero-based month number, number of days and the weekday of the
 * 1st. Equality is by these fields only.
 */
data class CalendarMonth(
    val year: Int,
    val number: Int,
    val daysCount: Int,
    val firstDayOfWeek: DayOfWeek,
) {
    /**
     * Rows of seven cells, Monday first: the start-of-day millis of each day, -1 for the padding
     * before the 1st and after the last day.
     */
    val weeks: Lazy<List<List<Long>>> = lazy {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.clear()
        calendar.set(year, number, 1)
        val cells = ArrayList<Long>()
        repeat(firstDayOfWeek.ordinal) { cells.add(-1L) }
        for (day in 1..daysCount) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            cells.add(calendar.timeInMillis)
        }
        while (cells.size % DAYS_IN_WEEK != 0) cells.add(-1L)
        cells.chunked(DAYS_IN_WEEK)
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
    }
}
