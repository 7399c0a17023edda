/*
 * Renders one month's grid of day cells. Each bind works out flags for the cell: month edges from
 * empty neighbours or the list ends, the column from position % 7, and the today, marked and
 * inactive states. These flags choose a background shape, a foreground shape, their tints and the
 * text colour, and the two shapes are stacked into one LayerDrawable. Clicks on active days send
 * the day's time to onDayClickListener, throttled through lastClickTime, which every cell of this
 * adapter shares. Colours are resolved once per resource through cachedColors.
 */
package ru.telvolin.design.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.calendar.R
import ru.telvolin.design.model.DayHighlightModel
import ru.telvolin.design.model.Period
import ru.telvolin.design.option.InactiveDays

internal class DaysAdapter(
    private val days: MutableList<DayEntity>,
    private val period: Period,
    private val inactiveDays: InactiveDays,
    private val minTime: Long,
    private val maxTime: Long,
    private val onDayClickListener: (Long) -> Unit,
    private val insetMarked: Int,
    private val highlightModel: DayHighlightModel
) : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    /**
     * Time of the last accepted click. Every cell shares it, so two quick taps on different days
     * of the same month count as one.
     */
    private var lastClickTime: Long = 0
    /**
     * Maps a colour resource id to its resolved colour. The first context passed for an id decides
     * the value, and later contexts are never consulted for that id.
     */
    private val cachedColors = mutableMapOf<Int, Int>()

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var day: TextView = itemView.findViewById(R.id.day_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mts_calendar_day_layout, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val dayEntity = days[position]
        val context = holder.itemView.context
        // соседние ячейки без даты (time == -1) или край списка означают границу месяца
        val isFirstDayInMonth = position - 1 < 0 || days[position - 1].time == -1L
        val isLastDayInMonth = position + 1 >= days.size || days[position + 1].time == -1L
        // Column in the week row, 0 is the first column and 6 the last; the list must be laid out
        // row by row in 7 columns for this to hold.
        val indexInWeek = position % 7
        val bg = getBackgroundShape(context, dayEntity, period, isFirstDayInMonth, isLastDayInMonth, indexInWeek)

        val todayMarked = dayEntity.isToday && dayEntity.isMarked
        val today = dayEntity.isToday && !dayEntity.isMarked
        val marked = dayEntity.isMarked
        // A range start in the last column or a range end in the first column has no neighbour in
        // its row to join, so its background is made transparent below.
        val isEndIntervalDay = (dayEntity.isFrom && indexInWeek == 6) || (dayEntity.isTo && indexInWeek == 0)

        val isSameMinDay = CalendarUtils.isSameDay(dayEntity.time, minTime)
        val isSameMaxDay = CalendarUtils.isSameDay(dayEntity.time, maxTime)
        // A day earlier than minTime but on the same day as minTime stays active. For example,
        // with minTime at noon, that whole day is still clickable.
        val isInactiveDay = (dayEntity.time < minTime && !isSameMinDay)
                || (dayEntity.time > maxTime && !isSameMaxDay)
                || CalendarUtils.isInactiveDay(indexInWeek, dayEntity.time, inactiveDays)

        // Order matters: a marked today gets greyscale_0 before the plain today or marked rules
        // are tried, and inactive only applies to unmarked, non-today days.
        fun getTextColor(): Int = when {
            todayMarked -> getCacheColor(context, R.color.greyscale_0)
            today -> getCacheColor(context, R.color.brand_primary)
            marked -> getCacheColor(context, R.color.text_inverted)
            isInactiveDay -> getCacheColor(context, R.color.text_tertiary)
            else -> getCacheColor(context, R.color.text_primary)
        }

        fun getBackgroundColor(): Int = when {
            // Checked before inRange and marked so these edge cells lose their range strip even
            // when they are in range or marked.
            isEndIntervalDay -> getCacheColor(context, android.R.color.transparent)
            (dayEntity.isFrom && isLastDayInMonth) || (dayEntity.isTo && isFirstDayInMonth) ->
                getCacheColor(context, android.R.color.transparent)

            dayEntity.inRange -> getCacheColor(context, R.color.background_secondary)
            marked -> getCacheColor(context, R.color.background_secondary)
            else -> getCacheColor(context, android.R.color.transparent)
        }

        fun getForegroundColor(): Int = when {
            todayMarked -> getCacheColor(context, R.color.brand_primary)
            marked -> getCacheColor(context, R.color.control_secondary_active)
            else -> getCacheColor(context, android.R.color.transparent)
        }

        // Marked days get a fully rounded foreground; others get a square one that is tinted
        // transparent below.
        val fg = getForegroundShape(marked, context)
        // getDrawable can return null, and the safe calls then skip tinting for that layer.
        bg?.setTint(getBackgroundColor())
        fg?.setTint(getForegroundColor())

        holder.day.apply {
            text = days[position].text
            setTextColor(getTextColor())
        }

        holder.day.apply {
            background = null
            // Layer 0 is the range background and layer 1 is the marker drawn on top of it.
            val drawable = LayerDrawable(arrayOf(bg, fg))
            // The background is indented only on the side facing away from the range: left for the
            // start day, right for the end day. The marker is always indented on both sides.
            drawable.setLayerInset(0, if (dayEntity.isFrom) insetMarked else 0, 0, if (dayEntity.isTo) insetMarked else 0, 0)
            drawable.setLayerInset(1, insetMarked, 0, insetMarked, 0)
            background = drawable
        }

        // The listener captures this bind's dayEntity and isInactiveDay; the next bind of the
        // holder replaces it.
        holder.itemView.setOnClickListener {
            val now = System.currentTimeMillis()
            // Example: a click at 1000 ms is accepted, one at 1200 ms is ignored and one at 1301
            // ms is accepted. Ignored or inactive clicks leave lastClickTime unchanged.
            if (!isInactiveDay && now - lastClickTime > 300) {
                lastClickTime = now
                onDayClickListener.invoke(dayEntity.time)
            }
        }
    }

    private fun getForegroundShape(marked: Boolean, context: Context): Drawable? {
        return when (marked) {
            true -> ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_full_rounded)
            else -> ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_no_rounded)
        }
    }

    /**
     * Refills the same list object given to the constructor, so the caller's list changes too, and
     * then redraws every cell.
     */
    fun setDays(data: List<DayEntity>) {
        this.days.clear()
        this.days.addAll(data)
        notifyDataSetChanged()
    }

    private fun getBackgroundShape(
        context: Context,
        dayEntity: DayEntity,
        period: Period,
        isFirstDayInMonth: Boolean,
        isLastDayInMonth: Boolean,
        index: Int
    ): Drawable? {
        return when {
            // A marked day takes its shape from the selection period even when it is also in
            // range.
            dayEntity.isMarked -> getMarkedBackgroundDrawable(context, dayEntity.time, period)
            dayEntity.inRange -> getInRangeDrawable(isFirstDayInMonth, isLastDayInMonth, index)
            else -> ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_no_rounded)
        }
    }

    private fun getInRangeDrawable(isFirstDayInMonth: Boolean, isLastDayInMonth: Boolean, index: Int): Drawable? {
        // Example: last column and first day of month is a lone cell, so it is rounded on both
        // ends. Column 0 or a month start opens the strip, and column 6 or a month end closes it.
        return when {
            (index == 6 && isFirstDayInMonth) -> highlightModel.fullRoundedShape
            // левый шейп
            index == 0 || isFirstDayInMonth -> highlightModel.startRoundedShape
            // правый шейп
            (index == 6 || isLastDayInMonth) -> highlightModel.endRoundedShape
            // без шейпа
            else -> highlightModel.noRoundedShape
        }
    }

    /**
     * Compares exact millisecond values with period.from and period.to, not calendar days. A day
     * equal to both from and to with to >= 0 gets the left shape, because from is checked first.
     */
    private fun getMarkedBackgroundDrawable(
        context: Context,
        day: Long,
        period: Period
    ): Drawable? {
        val leftDrawable = ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_start_rounded)
        val rightDrawable = ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_end_rounded)
        return when {
            // A negative to means no end has been chosen, so the single start day is rounded on
            // both sides.
            day == period.from && period.to < 0 -> ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_full_rounded)
            day == period.from -> leftDrawable
            day == period.to -> rightDrawable
            else -> ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_no_rounded)
        }
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun getItemId(position: Int): Long {
        // Item ids are simply positions.
        return position.toLong()
    }

    private fun getCacheColor(context: Context, @ColorRes colorRes: Int): Int {
        // Resolves a colour only on its first request and serves it from the map afterwards.
        return cachedColors.getOrPut(colorRes) {
            ContextCompat.getColor(context, colorRes)
        }
    }
}
