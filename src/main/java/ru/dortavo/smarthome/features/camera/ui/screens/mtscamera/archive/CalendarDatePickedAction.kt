package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.first
import java.util.Date

import ru.dortavo.smarthome.core.utils.android.toStartOfDay

/**
 * Обработчик выбора даты в календаре архива.
 * [ArchiveFragment].
 */
class CalendarDatePickedAction(private val fragment: ArchiveFragment) {
    /**
     * Обновляет заголовок, скрывает календарь и перемещает таймлайн на начало выбранного дня.
     *
     * @param date выбранная дата.
     */
    suspend operator fun invoke(date: Date) {
        // The title is written only while the other calendar is hidden. The calendar is hidden and
        // the timeline moved in either case.
        if (!fragment.viewModel.isZentarixCalendarVisible.first()) {
            fragment.binding.tvCalendarArchive.text = ArchiveFragment.CALENDAR_FORMATTER.format(date)
        }
        fragment.viewModel.hideCalendar()
        // Passes midnight of the chosen day as epoch milliseconds. If timelineComponent is null,
        // nothing moves.
        fragment.timelineComponent?.applyZoomToDisplayTimeRange(date.toStartOfDay().time)
    }
}
