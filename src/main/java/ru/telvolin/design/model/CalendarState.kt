package ru.telvolin.design.model

import ru.telvolin.design.CalendarUtils.yearEndMillis
import ru.telvolin.design.CalendarUtils.yearStartMillis
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant

/**
 * The calendar's settings and picked range (millis, -1 = not picked). minDay/maxDay, when set,
 * bound the selectable days; otherwise the bounds are the start of minYear and the end of maxYear.
 */
data class CalendarState(
    val inactiveDays: InactiveDays = InactiveDays.NO,
    val periodInfo: PeriodInfo = PeriodInfo.START_AND_END,
    val selectionVariant: SelectionVariant = SelectionVariant.PERIOD,
    val minYear: Int,
    val maxYear: Int,
    val from: Long = -1L,
    val to: Long = -1L,
    val minDay: Long = -1L,
    val maxDay: Long = -1L,
) {
    val minTime: Long get() = if (minDay >= 0) minDay else minYear.yearStartMillis()
    val maxTime: Long get() = if (maxDay >= 0) maxDay else maxYear.yearEndMillis()
}
