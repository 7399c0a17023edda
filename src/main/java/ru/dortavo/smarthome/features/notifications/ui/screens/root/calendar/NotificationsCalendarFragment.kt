/*
 * Shows the notifications calendar on top of the shared CalendarFragment. It passes reset and
 * result events straight to the caller's lambdas and sends analytics when the user moves between
 * months or confirms a month. newInstance is the intended entry point: it packs every
 * CalendarState field into the arguments bundle and attaches the callbacks and tracker to one
 * instance.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root.calendar

import android.os.Bundle
import android.view.View
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.screen.CalendarFragment
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.features.notifications.NotificationsComponentHolder

/**
 * Callbacks and the tracker come in through the constructor, while the calendar state travels in
 * the arguments bundle built by newInstance. The system restores the fragment through the
 * no-argument constructor, whose callbacks do nothing.
 */
internal class NotificationsCalendarFragment(
    private val onResetClick: () -> Unit,
    private val onResultClick: (CalendarResult) -> Unit,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : CalendarFragment() {

    /**
     * The tracker comes from the component holder's dependencies here, so analytics still work
     * after the system recreates the fragment.
     */
    constructor() : this({}, {}, NotificationsComponentHolder.dependencies.get().analyticsEventTracker)

    override fun onReset() {
        onResetClick()
    }

    override fun onResult(calendarResult: CalendarResult) {
        onResultClick(calendarResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached only after the base onViewCreated has run. "next_month",
        // "prev_month" and "to_picker" all count as a filter tap, and "apply_month" counts as
        // confirmation. Any other event string is ignored.
        binding.calendarView.setEventsListener { event ->
            when (event) {
                "next_month", "prev_month", "to_picker" ->
                    trackEventFilterTap()
                "apply_month" -> trackEventButtonClick()
            }
        }
    }

    /**
     * Every navigation event sends this same payload, so analytics cannot tell a month step apart
     * from opening the picker.
     */
    private fun trackEventFilterTap() {
        analyticsEventTracker.trackEvent(
            eventCategory = "uvedomleniya",
            eventLabel = "data",
            eventAction = "filter_tap",
            buttonLocation = null,
            eventName = "uvedomleniya-tap-data",
            screenName = "/sobytiya",
        )
    }

    /**
     * Differs from the filter tap in its label, action and event name, and also sets eventContent
     * to "data" to mark what was confirmed.
     */
    private fun trackEventButtonClick() {
        analyticsEventTracker.trackEvent(
            eventCategory = "uvedomleniya",
            eventLabel = "podtverdit",
            eventAction = "button_click",
            buttonLocation = null,
            eventName = "uvedomleniya-click-podtverdit-data",
            screenName = "/sobytiya",
            eventContent = "data",
        )
    }

    /**
     * Bundle keys for each CalendarState field. Renaming one changes the name under which that
     * value is stored in the arguments.
     */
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
         * Builds the arguments before creating the fragment. The arguments survive recreation, but
         * the lambdas passed here do not.
         */
        fun newInstance(
            calendarState: CalendarState,
            onResetClick: () -> Unit,
            onResultClick: (CalendarResult) -> Unit,
            analyticsEventTracker: AnalyticsEventTracker,
        ): NotificationsCalendarFragment {
            val bundle = Bundle()
                .apply {
                    // These three values are stored as their ordinal positions. Reordering their
                    // constants would change what a stored number means.
                    putInt(CALENDAR_INACTIVE_DAYS, calendarState.inactiveDays.ordinal)
                    putInt(CALENDAR_PERIOD_INFO, calendarState.periodInfo.ordinal)
                    putInt(CALENDAR_SELECTION_VARIANT, calendarState.selectionVariant.ordinal)
                    putInt(CALENDAR_MIN_YEAR, calendarState.minYear)
                    putInt(CALENDAR_MAX_YEAR, calendarState.maxYear)
                    // The range and day bounds are stored as Long values, while the year limits
                    // above are stored as Int.
                    putLong(CALENDAR_FROM, calendarState.from)
                    putLong(CALENDAR_TO, calendarState.to)
                    putLong(CALENDAR_MIN_DAY, calendarState.minDay)
                    putLong(CALENDAR_MAX_DAY, calendarState.maxDay)
                }

            // arguments is set on the new instance before it is returned, so no fragment from this
            // factory exists without its calendar state.
            return NotificationsCalendarFragment(
                onResetClick = onResetClick,
                onResultClick = onResultClick,
                analyticsEventTracker = analyticsEventTracker,
            ).apply { arguments = bundle }
        }
    }
}
