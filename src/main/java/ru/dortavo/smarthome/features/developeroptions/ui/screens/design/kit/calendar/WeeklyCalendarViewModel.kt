/*
 * Holds the weekly calendar state and changes it only through day selection, which both sets the
 * selected day and remembers that day.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar

import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class WeeklyCalendarViewModel
@Inject
constructor() : BaseViewModel() {

    private val _state = MutableStateFlow(WeeklyCalendarUi())

    val state: StateFlow<WeeklyCalendarUi> = _state

    fun changeSelectedDay(day: LocalDate) {
        // The set is copied before the day is added, so the old state is left untouched. Picking
        // the already selected day again yields an equal state, and StateFlow does not emit an
        // equal value again.
        _state.update { it.copy(
            selectedDay = day,
            previousSelectedDays = it.previousSelectedDays.toMutableSet()
                .also { set -> set.add(day) }
        ) }
    }
}
