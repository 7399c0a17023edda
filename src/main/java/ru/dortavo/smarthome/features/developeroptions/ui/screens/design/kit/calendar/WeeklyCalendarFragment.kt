/*
 * Shows a weekly calendar whose appearance follows WeeklyCalendarViewModel state. A day click goes
 * to the view model, which makes that day the selected one and adds it to the previously selected
 * days. Each new state then replaces the calendar's per-day lookup and asks the calendar to
 * redraw.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar

import android.os.Bundle
import android.view.View
import java.time.LocalDate
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeekDayInfo
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitWeeklyCalendarBinding

class WeeklyCalendarFragment : BaseFragment<WeeklyCalendarViewModel>(
    WeeklyCalendarViewModel::class,
    R.layout.fragment_ui_kit_weekly_calendar
) {

    private val binding by viewBinding(FragmentUiKitWeeklyCalendarBinding::class.java)

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder
            .screenComponent
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendar()
        handleState()
    }

    private fun setupCalendar() {
        // A click only reaches the view model, and the calendar changes once the resulting state
        // is collected in handleState.
        binding.calendarUiKit.onDayClick = { day ->
            viewModel.changeSelectedDay(day)
        }
    }

    private fun handleState() {
        collectOnStart(viewModel.state) { ui ->
            with(binding.calendarUiKit) {
                // The lookup is rebuilt on every state and captures that state as ui. Today and
                // earlier days are enabled and later days are not, so if today is day N, day N+1
                // is disabled. Previously selected days report hasEvents, so they stay marked
                // after another day is picked.
                getDayInfo = { date ->
                    WeekDayInfo(
                        isToday = date == LocalDate.now(),
                        isSelected = ui.selectedDay == date,
                        hasEvents = ui.previousSelectedDays.contains(date),
                        isEnabled = date <= LocalDate.now()
                    )
                }
                // notify view that should redraw
                notify()
            }
        }
    }
}
