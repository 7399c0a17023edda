/*
 * Calendar screen state: the selected day, which is null until the first click, and every day
 * selected so far.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar

import java.time.LocalDate

data class WeeklyCalendarUi(
    val selectedDay: LocalDate? = null,
    val previousSelectedDays: Set<LocalDate> = setOf(),
)
