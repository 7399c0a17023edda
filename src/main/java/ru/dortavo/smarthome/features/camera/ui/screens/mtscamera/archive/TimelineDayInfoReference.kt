package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import java.time.LocalDate

import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeekDayInfo

/**
 * Ссылка на функцию получения информации о записях дня для недельного выбора дня.
 * [TimelineHolder.getDayInfo].
 */
class TimelineDayInfoReference(private val holder: TimelineHolder) : (LocalDate) -> WeekDayInfo {
    /**
     * Day info comes from the timeline holder, not the view model as in DayInfoReference.
     */
    override fun invoke(day: LocalDate): WeekDayInfo = holder.getDayInfo(day)
}
