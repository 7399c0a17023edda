/*
 * Puts a Zentarix archive timeline for one camera inside a ComposeView and connects it to the
 * hosting screen. A TimelineController, fed by a ZentarixTimelineRecordFetcher, loads records in
 * dataScope. The host moves the playhead with setPlayheadPosition and changes the day with
 * applyZoomToDisplayTimeRange, which updates selectedDate, changeDateFlow and the controller
 * together. The composables map the refresh load state to currentDayState, show a button that
 * scrolls back to the playhead, and turn a tap into a record time that is passed to
 * onArchiveRecordSelected.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecord
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecordFetcher
import com.zentarix.sdk.ui.compose.timeline.SingleBrushProducer
import com.zentarix.sdk.ui.compose.timeline.Timeline
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.data.LoadState
import com.zentarix.sdk.ui.compose.timeline.getDateTimeForX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.IconButton
import ru.telvolin.design.compose.colors.palette.normalBlueberry
import ru.telvolin.design.compose.colors.palette.textSecondary
import ru.telvolin.design.compose.enums.IconButtonShape
import ru.telvolin.design.compose.enums.IconButtonSize
import ru.telvolin.design.compose.enums.IconButtonType
import ru.dortavo.smarthome.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlin.ranges.ClosedRange

/**
 * cameraId and serviceProvider are used only to build the fetcher, and timeline only receives the
 * content set in init; onArchiveRecordSelected gets the instant chosen by a tap on the timeline.
 */
class TimelineComponent(
    cameraId: String,
    timeline: ComposeView,
    serviceProvider: () -> Api5Service,
    dataScope: CoroutineScope,
    private val onArchiveRecordSelected: (Date) -> Unit
) {

    /**
     * Day that getRecords and getDayRange work on; it starts as today and is changed only by
     * applyZoomToDisplayTimeRange.
     */
    internal var selectedDate: LocalDate = LocalDate.now()

    /**
     * Starts as Loading and is rewritten by PeriodicUpdateEffect each time the load states change.
     */
    private val _currentDayState = MutableStateFlow<TimelineDayState>(TimelineDayState.Loading)

    /**
     * Read-only view of the state flow, so a new collector first gets the latest day state.
     */
    val currentDayState: Flow<TimelineDayState>
        get() = _currentDayState

    /**
     * Holds the local date-time of the last requested range and stays null until
     * applyZoomToDisplayTimeRange runs.
     */
    internal val changeDateFlow = MutableStateFlow<LocalDateTime?>(null)

    /**
     * Record loading runs in dataScope, so it is not tied to the composition's lifetime.
     */
    internal val timelineController = TimelineController(
        fetcher = ZentarixTimelineRecordFetcher(cameraId, serviceProvider),
        scope = dataScope
    )

    /**
     * Compose state, so composables that read it recompose, and the playhead-button effect in
     * Timeline restarts when it changes; it is EPOCH until the first setPlayheadPosition.
     */
    internal var playheadInstant by mutableStateOf(Instant.EPOCH)
        private set

    init {
        // The composition is disposed only when the view tree's lifecycle is destroyed, not each
        // time the view is detached.
        timeline.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        timeline.setContent {
            DesignSystemTheme {
                TimelineContent()
            }
        }
    }

    fun setPlayheadPosition(time: Long) {
        // time is epoch milliseconds; for example, 1500 gives an instant 1.5 seconds after the
        // epoch.
        playheadInstant = Instant.ofEpochMilli(time)
    }

    fun retry() = timelineController.fetch()

    fun applyZoomToDisplayTimeRange(start: Long) {
        // Integer division drops the sub-second part (90_061_500 ms becomes 90_061 s), and the
        // offset is the system's current offset at call time.
        val selectedTimeline = LocalDateTime.ofEpochSecond(
            start / MILLIS_PER_SECOND,
            0,
            OffsetDateTime.now().offset
        )
        changeDateFlow.value = selectedTimeline

        // The time of day is dropped, so any start inside the same day selects the same day.
        selectedDate = selectedTimeline.toLocalDate()
        timelineController.changeDate(selectedDate)
    }

    fun findNextRecord(time: Long): ZentarixTimelineRecord? {
        val seekTime = Instant.ofEpochMilli(time)

        // Returns the first record whose end is after the given instant, or null when the
        // controller finds none.
        return timelineController.findFirstRecordEndingLaterThan(seekTime)
    }

    fun getFirstRecord() = timelineController.getFirstRecord()

    @Composable
    internal fun PeriodicUpdateEffect(
        items: ZentarixTimelineItems,
        state: TimelineState,
        time: LocalDateTime?,
        lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle
    ) {
        // The one-minute periodic refresh and the move to a newly picked date.
        PeriodicUpdateEffect(timelineItems = items, timelineState = state, changeDate = time, lifecycle = lifecycle)

        // Keyed on loadStates, so the effect relaunches and recomputes the day state whenever any
        // load state changes.
        LaunchedEffect(items.loadStates) {
            _currentDayState.value = when (items.loadStates.refresh) {
                LoadState.Loading -> TimelineDayState.Loading
                is LoadState.Error -> TimelineDayState.Error
                is LoadState.NotLoading -> {
                    // If reading records fails, the day is reported as an error.
                    val records = try {
                        items.getRecords(selectedDate)
                    } catch (e: Exception) {
                        null
                    }
                    if (records == null) {
                        TimelineDayState.Error
                    } else {
                        // Ready carries the day's first and last records; both are null when the
                        // day has no records.
                        TimelineDayState.Ready(records.firstOrNull(), records.lastOrNull())
                    }
                }
            }
        }
    }

    @Composable
    internal fun Timeline(
        items: ZentarixTimelineItems,
        state: TimelineState,
        scope: CoroutineScope,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            // Starts as NONE, so no button shows until PlayheadButtonUpdate has run.
            val playheadButton = remember { mutableStateOf(PlayheadButton.NONE) }

            // Reruns when the layout changes or the playhead moves, and PlayheadButtonUpdate
            // writes the result into playheadButton.
            LaunchedEffect(state.layoutInfo, playheadInstant) {
                PlayheadButtonUpdate(state, playheadButton, this@TimelineComponent, items)()
            }

            Timeline(
                items = items,
                dayWithRecords = { date -> TimelineZoomableContent(items, this@TimelineComponent)(this, date) },
                emptyDay = { date -> TimelineZoomableContent(items, this@TimelineComponent)(this, date) },
                dateLabel = {},
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectTapGestures {
                            // Tap x is in the timeline's own pixel coordinates, which
                            // onTimelineClick converts through the layout info.
                            onTimelineClick(it.x)
                        }
                    },
                state = state,
                overlayContent = { PlayheadContent(state, this@TimelineComponent, items)(this) }
            )

            PlayheadButton(
                modifier = Modifier.align(
                    when (playheadButton.value) {
                        // RIGHT and NONE both align to the bottom end, and NONE draws nothing
                        // anyway.
                        PlayheadButton.LEFT -> Alignment.BottomStart
                        else -> Alignment.BottomEnd
                    }
                ),
                state = state,
                items = items,
                button = playheadButton.value,
                scope = scope
            )
        }
    }

    @Composable
    private fun PlayheadButton(
        modifier: Modifier,
        state: TimelineState,
        items: ZentarixTimelineItems,
        button: PlayheadButton,
        scope: CoroutineScope,
    ) {
        // NONE renders nothing, so no button stays in the layout.
        if (button != PlayheadButton.NONE) {
            // Remembered so the click lambda keeps the same identity across recompositions until
            // scope, state or items change.
            val onClick: () -> Unit = remember(scope, state, items) {
                {
                    // scrollToPlayhead is launched in the caller's scope, so the scroll does not
                    // block the click handler.
                    scope.launch {
                        scrollToPlayhead(state, this@TimelineComponent, items)
                    }
                }
            }

            IconButton(
                onClick = onClick,
                iconButtonSize = IconButtonSize.SMALL,
                iconButtonType = IconButtonType.PRIMARY,
                modifier = modifier
                    .padding(
                        vertical = 8.dp,
                        horizontal = 10.dp
                    ),
                painterRes = if (button == PlayheadButton.RIGHT) {
                    // RIGHT uses the right chevron; LEFT, the only other value reaching here, uses
                    // the left one.
                    R.drawable.ic_chevron_right_size_24_style_outline
                } else {
                    R.drawable.ic_chevron_left_size_24_style_outline
                },
                shape = IconButtonShape.ROUND
            )
        }
    }

    @Composable
    internal fun recordsBrushProducer(
        allowedColor: Color = normalBlueberry,
        forbiddenColor: Color = textSecondary,
    ) = remember(allowedColor, forbiddenColor) {
        // Remembered by the two colors, so one producer is reused; each record is painted
        // blueberry when playback is allowed and the secondary text color when it is not.
        SingleBrushProducer<ZentarixTimelineRecord> {
            val color = if (it.isPlaybackAllowed) {
                allowedColor
            } else {
                forbiddenColor
            }

            SolidColor(color)
        }
    }

    private fun onTimelineClick(x: Float) {
        // Each step returns without selecting anything when state, layout, a time for x, or a
        // later record is missing.
        val timelineState = timelineController.getTimelineState() ?: return

        val layoutInfo = timelineState.layoutInfo ?: return

        val dateTime = layoutInfo.getDateTimeForX(x) ?: return

        // The local time under the tap becomes an instant using the controller's zone offset.
        val instant = dateTime.toInstant(timelineController.zoneOffset)

        val record = timelineController.findFirstRecordEndingLaterThan(instant) ?: return

        // A tap in a gap jumps to the next record's start: a tap at 10:05 with the next record at
        // 10:20 gives 10:20, while a tap at 10:30 inside a 10:20–10:40 record stays at 10:30.
        val nearestDate = maxOf(instant, record.startInstant)

        onArchiveRecordSelected(Date.from(nearestDate))
    }

    internal fun getDayRange(): ClosedRange<Instant> {
        val offset = timelineController.zoneOffset

        // Closed range from 00:00:00 to 23:59:59 of selectedDate in the controller's offset, at
        // whole-second precision.
        return Instant.ofEpochSecond(
            selectedDate.atStartOfDay().toEpochSecond(offset)
        )..Instant.ofEpochSecond(
            selectedDate.atTime(23, 59, 59).toEpochSecond(offset)
        )
    }

    /**
     * Which side the scroll-to-playhead button appears on; NONE hides it.
     */
    internal enum class PlayheadButton {
        LEFT,
        RIGHT,
        NONE
    }

    internal companion object {
        /**
         * Converts the epoch milliseconds passed to applyZoomToDisplayTimeRange into the seconds
         * that LocalDateTime.ofEpochSecond expects.
         */
        private const val MILLIS_PER_SECOND = 1000
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 240f
        internal val MIN_RECORD_WIDTH = 2.dp
        internal val UPDATE_INTERVAL = 1.minutes
    }
}
