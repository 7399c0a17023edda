/*
 * Per-day flags that drive a calendar cell's colours, visibility and clickability.
 */
package ru.dortavo.smarthome.core.ui.kit.weeklycalendar

data class WeekDayInfo(
    val isToday: Boolean,
    val isSelected: Boolean,
    val hasEvents: Boolean,
    val isEnabled: Boolean,
)
