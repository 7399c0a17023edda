package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import androidx.core.view.isVisible

import java.time.LocalDate

import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents

/**
 * Управляет видимостью календаря записей таймлайна.
 * [ArchiveFragment].
 *
 * @param events календарь записей таймлайна.
 * @param fragment фрагмент архива.
 */
class SelectedDaysVisibilityAction(
    private val events: WeeklyCalendarWithEvents,
    private val fragment: ArchiveFragment
) {
    /**
     * Показывает недельный календарь, когда есть ответ с записями и не отображается not found.
     *
     * @param daysWithEvents дни, где есть записи.
     */
    suspend operator fun invoke(daysWithEvents: Set<LocalDate>?) {
        // A null set keeps the calendar hidden, while an empty set still shows it. A not-found
        // error hides it whatever the data.
        val isVisible = daysWithEvents != null && !fragment.viewModel.isNotFoundError()
        events.isVisible = isVisible
    }
}
