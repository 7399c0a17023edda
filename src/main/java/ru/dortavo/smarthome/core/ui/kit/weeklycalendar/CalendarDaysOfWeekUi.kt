/*
 * Renders one day cell of a weekly calendar as a Groupie list item. On each bind it pulls the
 * day's state from the getInfo lambda, so that state lives outside the item. It then sets the
 * labels, colours, selector and clickability from that state. Clicks are wired once per view
 * holder and routed to the item bound at click time. Items match by date but always report changed
 * content, so every update rebinds them.
 */
package ru.dortavo.smarthome.core.ui.kit.weeklycalendar

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import java.time.LocalDate
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemEventCalendarDateBinding
import ru.dortavo.smarthome.core.utils.android.getContext

data class CalendarDaysOfWeekUi(
    val day: LocalDate,
    val getInfo: (LocalDate) -> WeekDayInfo,
    val onClick: (LocalDate) -> Unit = {},
) : BindableItem<ItemEventCalendarDateBinding>() {

    override fun ItemEventCalendarDateBinding.bindItem(position: Int, payloads: List<Any>) {
        // State is read fresh on every bind, so rebinding the same item shows any change in what
        // getInfo returns.
        val info = getInfo(day)
        val isCurrentDate = info.isToday
        val isSelected = info.isSelected
        val hasEvents = info.hasEvents
        val isEnabled = info.isEnabled

        root.isClickable = isEnabled

        val dayOfWeekColor = ContextCompat.getColor(
            getContext(),
            if (hasEvents) R.color.text_primary else R.color.text_tertiary,
        )

        // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so it indexes a Monday-first
        // array; Sunday gives index 6.
        tvDayOfWeek.text = getContext().resources
            .getStringArray(R.array.calendar_days_of_week_short)[day.dayOfWeek.value - 1]

        val dayOfWeekTextColor: Int = ContextCompat.getColor(
            getContext(),
            if (hasEvents || isSelected) R.color.greyscale_0 else R.color.text_tertiary,
        )
        tvDayOfWeek.setTextColor(dayOfWeekTextColor)

        // The month label is shown only on the first day of a month that is not selected
        tvMonth.isGone = day.dayOfMonth != 1 || isSelected
        tvMonth.setTextColor(dayOfWeekTextColor)
        // monthValue runs from 1 to 12 and becomes index 0 to 11; for example, March gives index
        // 2.
        tvMonth.text = getContext().resources
            .getStringArray(R.array.calendar_months_short)[day.monthValue - 1]

        tvEventDate.text = day.dayOfMonth.toString()
        // Selection outranks today, so a selected current day shows greyscale_0 rather than the
        // active colour.
        val dateColor = when {
            isSelected -> ContextCompat.getColor(tvEventDate.context, R.color.greyscale_0)
            isCurrentDate -> ContextCompat.getColor(tvEventDate.context, R.color.control_primary_active)
            else -> dayOfWeekColor
        }
        tvEventDate.setTextColor(dateColor)

        vSelector.isGone = !isSelected
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemEventCalendarDateBinding> {
        // The listener reads holder.item at click time, so a recycled holder reports the day of
        // whichever item is bound then.
        return super.createViewHolder(itemView).also { holder ->
            holder.binding.root.setOnSingleClickListener {
                val item = (holder.item as CalendarDaysOfWeekUi)
                item.onClick(item.day)
            }
        }
    }

    // Always false, so Groupie rebinds every matched item on update and picks up new getInfo
    // results.
    override fun hasSameContentAs(other: Item<*>): Boolean = false

    // Identity is the date alone; the getInfo and onClick lambdas play no part in matching.
    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is CalendarDaysOfWeekUi -> day == other.day
            else -> false
        }
    }

    override fun getLayout(): Int = R.layout.item_event_calendar_date

    override fun initializeViewBinding(view: View): ItemEventCalendarDateBinding {
        return ItemEventCalendarDateBinding.bind(view)
    }
}
