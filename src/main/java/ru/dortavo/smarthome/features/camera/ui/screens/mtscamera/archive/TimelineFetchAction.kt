package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.CoroutineScope

/**
 * Запускает загрузку таймлайна через [TimelineHolder.fetchingTimelineProcess].
 * [ArchiveFragment].
 *
 * @param holder источник данных таймлайна.
 */
class TimelineFetchAction(private val holder: TimelineHolder) {
    /**
     * Выполняет загрузку в переданной области корутин.
     */
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: CoroutineScope
    ) {
        // Suspends until fetchingTimelineProcess returns, so the caller resumes only after the
        // fetch finishes.
        holder.fetchingTimelineProcess()
    }
}
