/*
 * Describes what the timeline shows for the selected day: still loading, failed, or ready with its
 * bounding records.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecord

/**
 * Состояние текущей даты в таймлайне
 */
sealed interface TimelineDayState {

    @Immutable
    @Stable
    data object Loading : TimelineDayState

    @Immutable
    @Stable
    data object Error : TimelineDayState

    /**
     * Both records are nullable, so a day with no records can still be Ready.
     */
    @Immutable
    @Stable
    data class Ready(
        val firstRecord: ZentarixTimelineRecord?,
        val lastRecord: ZentarixTimelineRecord?,
    ) : TimelineDayState
}
