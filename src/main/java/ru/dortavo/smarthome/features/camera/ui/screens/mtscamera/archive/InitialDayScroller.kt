package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents

/**
 * Устанавливает последнюю неделю и показывает начальный день в календаре таймлайна.
 * [ArchiveFragment].
 *
 * @param holder источник данных таймлайна.
 * @param events календарь записей таймлайна.
 */
class InitialDayScroller(
    private val holder: TimelineHolder,
    private val events: WeeklyCalendarWithEvents
) {
    /**
     * Подставляет сегодняшний день как последнюю неделю календаря и прокручивает календарь к начальному дню.
     */
    suspend operator fun invoke() {
        // The initial day is read separately and need not equal today.
        val currentDay = holder.getInitialDay()
        val today = holder.today.toLocalDate()
        // The last week is fixed to today before scrolling, so the range already ends at today
        // when scrollToDay runs.
        events.setLastWeek(today)
        events.scrollToDay(currentDay)
    }
}
