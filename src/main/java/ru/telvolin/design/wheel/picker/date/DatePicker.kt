package ru.telvolin.design.wheel.picker.date

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import ru.telvolin.design.wheel.view.WheelView

/**
 * Three wheels (day, month, year) within a year range. The first and last month of the range and
 * their first and last day can be bounded; the day wheel follows the length of the month shown.
 */
class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** A date the user scrolled to: epoch ms, day of month, zero-based month, year. */
    interface DataSelectListener {
        fun onDateSelected(date: Long, day: Int, month: Int, year: Int)
    }

    private val dayWheel = WheelView(context)
    private val monthWheel = WheelView(context)
    private val yearWheel = WheelView(context)
    private var listener: DataSelectListener? = null

    private var minYear = 1900
    private var maxYear = 2100
    private var minMonth = DateMonth.JANUARY
    private var maxMonth = DateMonth.DECEMBER
    private var minDay = 1
    private var maxDay = 31

    private var day: Int
    private var month: DateMonth
    private var year: Int

    private var days: List<Int> = emptyList()
    private var months: List<DateMonth> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val today = DateUtils.getCurrentTime()
        day = DateUtils.getDay(today)
        month = DateMonth.valueOf(DateUtils.getMonth(today))
        year = DateUtils.getYear(today)
        listOf(dayWheel, monthWheel, yearWheel).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        dayWheel.setOnValueChangedListener { _, _, index -> days.getOrNull(index)?.let { day = it; onUserChange() } }
        monthWheel.setOnValueChangedListener { _, _, index -> months.getOrNull(index)?.let { month = it; onUserChange() } }
        yearWheel.setOnValueChangedListener { _, _, index -> year = minYear + index; onUserChange() }
        refresh()
    }

    fun getDay(): Int = day
    fun getMonth(): DateMonth = month
    fun getYear(): Int = year

    fun setDataSelectListener(listener: DataSelectListener) {
        this.listener = listener
    }

    fun setMinYear(year: Int) = update { minYear = year }
    fun setMaxYear(year: Int) = update { maxYear = year }
    fun setMinMonth(month: DateMonth) = update { minMonth = month }
    fun setMaxMonth(month: DateMonth) = update { maxMonth = month }
    fun setMinDay(day: Int) = update { minDay = day }
    fun setMaxDay(day: Int) = update { maxDay = day }
    fun setSelectedYear(year: Int) = update { this.year = year }
    fun setSelectedMonth(month: DateMonth) = update { this.month = month }
    fun setSelectedDay(day: Int) = update { this.day = day }

    private fun update(change: () -> Unit) {
        change()
        refresh()
    }

    private fun onUserChange() {
        refresh()
        listener?.onDateSelected(DateUtils.getTimeMiles(year, month.ordinal, day), day, month.ordinal, year)
    }

    /** Clamps the selection to the bounds and rebuilds the wheels' rows. */
    private fun refresh() {
        year = if (minYear <= maxYear) year.coerceIn(minYear, maxYear) else year
        val firstMonth = if (year == minYear) minMonth else DateMonth.JANUARY
        val lastMonth = if (year == maxYear) maxMonth else DateMonth.DECEMBER
        months = DateMonth.entries.filter { it.ordinal in firstMonth.ordinal..lastMonth.ordinal }.ifEmpty { listOf(firstMonth) }
        if (month !in months) month = if (month < months.first()) months.first() else months.last()
        val monthLength = DateUtils.getMonthDayCount(DateUtils.getTimeMiles(year, month.ordinal, 1))
        val firstDay = if (year == minYear && month == minMonth) minDay.coerceIn(1, monthLength) else 1
        val lastDay = if (year == maxYear && month == maxMonth) maxDay.coerceIn(firstDay, monthLength) else monthLength
        days = (firstDay..lastDay).toList()
        day = day.coerceIn(firstDay, lastDay)

        yearWheel.items = (minYear..maxOf(minYear, maxYear)).toMutableList<Any>()
        yearWheel.setSelection(year - minYear)
        monthWheel.items = months.map { DateUtils.getMonthName(it) }.toMutableList<Any>()
        monthWheel.setSelection(months.indexOf(month))
        dayWheel.items = days.toMutableList<Any>()
        dayWheel.setSelection(days.indexOf(day))
    }
}
