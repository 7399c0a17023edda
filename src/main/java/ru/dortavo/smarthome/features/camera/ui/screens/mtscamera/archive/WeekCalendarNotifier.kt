package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents

/**
 * Уведомляет календарь записей таймлайна о новых данных.
 * [ArchiveFragment].
 *
 * @param events календарь записей таймлайна.
 */
class WeekCalendarNotifier(private val events: WeeklyCalendarWithEvents) {
    /**
     * Запускает обновление недельного календаря.
     */
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") unit: Unit
    ) = events.notify()
}
