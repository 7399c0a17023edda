/*
 * Serves an archive screen by finding a playable record URL for a chosen moment and telling a
 * weekly calendar how to draw each day. changeTime pushes an in-progress state into the flow
 * exposed as state, then either the error or a VideoData built from the repository URL.
 * syncCalendarRecords caches the archive days from 30 days back. getDayInfo reads that cache along
 * with the date held by SelectedDateHolder, so before the first sync no day has events.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix

import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeekDayInfo
import ru.dortavo.smarthome.core.utils.android.toLocalDate
import ru.dortavo.smarthome.features.camera.domain.ArchiveDay
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository
import ru.dortavo.smarthome.features.camera.ui.widgets.video_player.VideoPlayerView.VideoData

class ArchiveRecordHolder @Inject constructor(
    private val zentarixRepository: ZentarixRepository,
    private val selectedDateHolder: SelectedDateHolder,
) : ContentHolder<VideoData> {

    private val stateFlow = MutableStateFlow(ContentState<VideoData>())
    override val state: Flow<ContentState<VideoData>> = stateFlow
    private var calendar: List<ArchiveDay> = emptyList()
    /**
     * Taken once at construction, so the today mark and the future cutoff stay fixed while this
     * holder lives.
     */
    private val today = ZonedDateTime.now()

    suspend fun changeTime(cameraId: String, time: Long, name: String) {
        // A failure in the emit or in the URL lookup becomes an error state, and getOrNull then
        // skips the content emit.
        kotlin.runCatching {
            stateFlow.emit(ContentState(isInProgress = true))
            zentarixRepository.getArchiveRecordUrl(cameraId, time)
        }.onFailure {
            stateFlow.emit(ContentState(error = it))
        }.getOrNull()?.also {
            stateFlow.emit(ContentState(content = getVideoData(it, time, name)))
        }
    }

    suspend fun syncCalendarRecords(
        cameraId: String,
        onSuccess: () -> Unit,
    ) {
        val date30daysAgo = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -30)
        }
        // If the lookup throws, the old cache stays and onSuccess is not called.
        calendar = zentarixRepository.getArchiveDays(cameraId, date30daysAgo.time.time)
        onSuccess()
    }

    fun getDayInfo(day: LocalDate): WeekDayInfo {
        val isToday = today.toLocalDate() == day
        val isSelected = selectedDateHolder.selected.toLocalDate() == day
        val hasEvents = calendar.find { it.date == day }?.hasRecords == true
        // Today stays enabled; with today on the 10th, the 11th is disabled.
        val isNotFuture = today.toLocalDate() >= day
        return WeekDayInfo(
            isSelected = isSelected,
            isToday = isToday,
            hasEvents = hasEvents,
            isEnabled = isNotFuture,
        )
    }

    private fun getVideoData(
        url: String,
        time: Long,
        name: String,
    ): VideoData {
        return VideoData(
            url,
            name,
            null,
            null,
            null,
            null,
            time,
            null,
        )
    }
}
