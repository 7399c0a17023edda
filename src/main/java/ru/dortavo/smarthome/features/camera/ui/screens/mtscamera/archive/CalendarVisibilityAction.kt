package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import androidx.core.view.isVisible

import ru.dortavo.smarthome.R

/**
 * Обработчик изменения видимости календаря архива.
 * [ArchiveFragment].
 */
class CalendarVisibilityAction(private val fragment: ArchiveFragment) {
    /**
     * Синхронизирует видимость недельного календаря и меняет подпись кнопки дата/закрытие.
     *
     * @param visible `true`, когда календарь открыт.
     */
    suspend operator fun invoke(visible: Boolean) {
        fragment.binding.calendarTimeline.notify()
        // The calendar's visibility follows the flag directly, so repeated calls with the same
        // value are harmless.
        fragment.binding.calendarTimeline.isVisible = visible
        fragment.binding.tvCalendarArchive.text =
            if (visible) {
                fragment.getString(R.string.close)
            } else {
                // The label is read from selectedDateHolder when the calendar closes, so it shows
                // the latest held selection.
                ArchiveFragment.CALENDAR_FORMATTER.format(fragment.viewModel.selectedDateHolder.selected)
            }
    }
}
