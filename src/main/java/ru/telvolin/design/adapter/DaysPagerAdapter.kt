/*
 * Pages through months, where each page is a 7-column grid RecyclerView. On bind, the month's
 * weeks and the current calendarState are turned into DayEntity rows, and a new DaysAdapter is
 * installed for the page. The months list is changed in place: tryAddPrevious and tryAddNext
 * extend it and cap it at 20, dispatching DiffUtil updates, while setMonths replaces it wholesale.
 */
package ru.telvolin.design.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.CalendarUtils.isToday
import ru.telvolin.design.CalendarUtils.toFormattedString
import ru.telvolin.design.calendar.R
import ru.telvolin.design.model.CalendarMonth
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.DayHighlightModel
import ru.telvolin.design.model.Period

/**
 * calendarState is read at bind time only; assigning it does not notify, so pages show the new
 * state once they are rebound.
 */
internal class DaysPagerAdapter(
    var calendarState: CalendarState,
    private val months: MutableList<CalendarMonth>,
    private val onDayClickListener: (Long) -> Unit,
    private val insetMarked: Int,
    private val highlightModel: DayHighlightModel
) : RecyclerView.Adapter<DaysPagerAdapter.CalendarPageViewHolder>() {

    class CalendarPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var monthItem: RecyclerView = itemView.findViewById(R.id.calendarPage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarPageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mts_calendar_page_layout, parent, false)
        val viewHolder = CalendarPageViewHolder(view)
        // Layout manager and spacing decoration are set once per holder at creation, so rebinding
        // does not stack decorations.
        viewHolder.monthItem.run {
            layoutManager = GridLayoutManager(this.context, 7)
            val spacingInPixels = this.resources.getDimension(R.dimen.calendar_view_grid_day_spacing).toInt()
            addItemDecoration(CalendarItemDecoration(spacingInPixels))
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: CalendarPageViewHolder, position: Int) {
        val month = months[position]
        // Weeks are flattened row after row. A time of -1 marks a padding cell with empty text,
        // which DaysAdapter uses to find month edges.
        val days = ArrayList<DayEntity>()
        month.weeks.value.forEach {
            it.forEachIndexed { index: Int, l: Long ->
                val from = calendarState.from
                val to = calendarState.to
                val inRange = CalendarUtils.dayInRange(l, from, to)
                val isFrom = CalendarUtils.dayIsMarked(l, from)
                // With no end chosen, isTo mirrors isFrom, so a single selected day counts as both
                // start and end.
                val isTo = if (to == -1L) isFrom else CalendarUtils.dayIsMarked(l, to)
                val isToday = l.isToday()
                days.add(
                    DayEntity(
                        if (l == -1L) "" else l.toFormattedString("d"),
                        isFrom,
                        isTo,
                        inRange,
                        isToday,
                        l,
                        CalendarUtils.isWeekendDay(index, l)
                    )
                )
            }
        }

        // A fresh adapter per bind means its click throttle and colour cache start over every time
        // the page is bound.
        val daysAdapter = DaysAdapter(
            days = days,
            period = Period(calendarState.from, calendarState.to),
            inactiveDays = calendarState.inactiveDays,
            insetMarked = insetMarked,
            highlightModel = highlightModel,
            minTime = calendarState.minTime,
            maxTime = calendarState.maxTime,
            onDayClickListener = onDayClickListener
        )

        holder.monthItem.adapter = daysAdapter
    }

    override fun getItemCount(): Int {
        return months.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getItem(position: Int) = months[position]

    /**
     * A month not in the list maps to 0, the same value as the first page.
     */
    fun getPosition(month: CalendarMonth): Int {
        return if (months.contains(month)) {
            months.indexOf(month)
        } else {
            0
        }
    }

    fun tryAddPrevious(previousMonths: List<CalendarMonth>) {
        // Snapshot taken before the change so the diff compares the list as it was with the list
        // as it is.
        val oldValues = months.toList()
        months.addAll(0, previousMonths)
        // если в списке больше максимально допустимого, ограничить размер списка
        while (months.size > 20) {
            months.removeAt(months.lastIndex)
        }
        notifyChanges(oldValues, months)
    }

    fun tryAddNext(nextMonths: List<CalendarMonth>) {
        val oldValues = months.toList()
        months.addAll(nextMonths)
        // если в списке больше максимально допустимого, ограничить размер списка
        while (months.size > 20) {
            months.removeAt(0)
        }
        notifyChanges(oldValues, months)
    }

    /**
     * Replaces all months and redraws every page without a diff.
     */
    fun setMonths(items: List<CalendarMonth>) {
        months.clear()
        months.addAll(items)
        notifyDataSetChanged()
    }

    private fun notifyChanges(oldValues: List<CalendarMonth>, newValues: List<CalendarMonth>) {
        // Uses CalendarMonth equality both for identity and for contents, so an equal month is
        // treated as unchanged.
        val diff = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldValues.size

            override fun getNewListSize(): Int = newValues.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldValues[oldItemPosition] == newValues[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldValues[oldItemPosition] == newValues[newItemPosition]
        }
        // The diff is calculated on the calling thread and then applied to this adapter as insert
        // and remove notifications.
        DiffUtil.calculateDiff(diff).also {
            it.dispatchUpdatesTo(this)
        }
    }
}
