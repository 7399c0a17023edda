/*
 * Wraps the design library's calendar screen so callers can pass a calendar configuration and
 * plain callbacks. newInstance copies every CalendarState field into the fragment's argument
 * bundle and sets the two callbacks as fields. Afterwards the base class reports a pick through
 * onResult, which forwards it to onSelected, and detaching forwards to onDetach.
 */
package ru.landedex.sossdk.controls

import android.os.Bundle
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.screen.CalendarFragment

class SosSdkCalendarFragment : CalendarFragment() {
    companion object {
        private const val CALENDAR_INACTIVE_DAYS = "calendar_inactive_days"
        private const val CALENDAR_PERIOD_INFO = "calendar_period_info"
        private const val CALENDAR_SELECTION_VARIANT = "calendar_selection_variant"
        private const val CALENDAR_MIN_YEAR = "calendar_min_year"
        private const val CALENDAR_MAX_YEAR = "calendar_max_year"
        private const val CALENDAR_FROM = "calendar_from"
        private const val CALENDAR_TO = "calendar_to"
        private const val CALENDAR_MIN_DAY = "calendar_min_day"
        private const val CALENDAR_MAX_DAY = "calendar_max_day"

        /**
         * Enum fields are stored as their ordinal ints, so each stored value depends on the enum's
         * declaration order; years are ints and the four dates are longs. Only the bundle is kept
         * when the framework recreates a fragment, so on such an instance both callbacks are null
         * and results go nowhere.
         */
        fun newInstance(
            onSelected: ((CalendarResult) -> Unit)?,
            onDetach: (() -> Unit)?,
            calendarState: CalendarState
        ): SosSdkCalendarFragment {
            val bundle = Bundle().apply {
                putInt(CALENDAR_INACTIVE_DAYS, calendarState.inactiveDays.ordinal)
                putInt(CALENDAR_PERIOD_INFO, calendarState.periodInfo.ordinal)
                putInt(CALENDAR_SELECTION_VARIANT, calendarState.selectionVariant.ordinal)
                putInt(CALENDAR_MIN_YEAR, calendarState.minYear)
                putInt(CALENDAR_MAX_YEAR, calendarState.maxYear)
                putLong(CALENDAR_FROM, calendarState.from)
                putLong(CALENDAR_TO, calendarState.to)
                putLong(CALENDAR_MIN_DAY, calendarState.minDay)
                putLong(CALENDAR_MAX_DAY, calendarState.maxDay)
            }

            return SosSdkCalendarFragment().apply {
                arguments = bundle
                this.onSelected = onSelected
                this.onDetach = onDetach
            }
        }
    }

    var onSelected: ((CalendarResult) -> Unit)? = null
    var onDetach: (() -> Unit)? = null

    override fun onReset() {
        // Nothing.
    }

    override fun onResult(calendarResult: CalendarResult) {
        onSelected?.invoke(calendarResult)
    }

    /**
     * Calls super first, as the framework requires, then notifies the caller.
     */
    override fun onDetach() {
        super.onDetach()
        onDetach?.invoke()
    }
}
