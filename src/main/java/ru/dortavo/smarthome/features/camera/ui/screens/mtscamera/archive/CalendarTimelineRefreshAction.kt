package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

/**
 * Обработчик изменений календаря архива для обновления недельного календаря.
 * [ArchiveFragment].
 */
class CalendarTimelineRefreshAction(private val fragment: ArchiveFragment) {
    /**
     * Уведомляет компонент недельного календаря об изменениях.
     */
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") unit: Unit
    ) = fragment.binding.calendarTimeline.notify()
}
