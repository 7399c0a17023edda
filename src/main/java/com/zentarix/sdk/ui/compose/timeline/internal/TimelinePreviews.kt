/*
 * Compose previews for the timeline component. Two previews draw TimelineBorderBox with a centred
 * spinner or error text, and a larger interactive preview feeds PreviewTimelineItems, one
 * remembered timeline state and a noon playhead into Timeline. In that preview a LaunchedEffect
 * changes the items' origin date, day list and load states on a timer. A derivedStateOf turns the
 * visible range into a direction, and that direction picks which of two fading overlay buttons
 * shows. Four round buttons launch coroutines that run actions built from the shared state, and
 * shared fixtures follow: an offset, a date, an ordered record list and two colorization rules.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zentarix.sdk.ui.compose.timeline.TimeDirection
import com.zentarix.sdk.ui.compose.timeline.TimelineBorderBox
import com.zentarix.sdk.ui.compose.timeline.TimelineDefaults
import com.zentarix.sdk.ui.compose.timeline.Timeline
import com.zentarix.sdk.ui.compose.timeline.getVisibleDateTimeRange
import com.zentarix.sdk.ui.compose.timeline.rememberTimelineState
import com.zentarix.sdk.ui.compose.timeline.colorization.CallbackColorizationRule
import com.zentarix.sdk.ui.compose.timeline.colorization.ColorCallback
import com.zentarix.sdk.ui.compose.timeline.colorization.SimpleAscendingRangeRule
import com.zentarix.sdk.ui.compose.timeline.data.DayState
import com.zentarix.sdk.ui.compose.timeline.data.LoadState
import com.zentarix.sdk.ui.compose.timeline.data.LoadStates
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fixed offset for preview fixtures. At this offset every PreviewRecords start falls between about
 * 08:01 and 17:46 local time on PreviewDate, so a view of that one day at this offset holds all of
 * them.
 */
internal val PreviewZoneOffset = ZoneOffset.of("+03:00")

/**
 * Anchor day for the interactive preview: it is the initial origin of the day list and the day of
 * the noon playhead.
 */
internal val PreviewDate = LocalDate.of(2023, 9, 18)

/**
 * Draws the border box alone with a spinner centred through the box scope's align. It uses the
 * timeline's default content padding, so the placeholder shows the same insets as a live timeline
 * with that padding.
 */
@Preview
@Composable
private fun TimelineLoadingPlaceholderPreview() {
    TimelineBorderBox(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 16.dp),
        contentPadding = TimelineDefaults.contentPadding,
        content = {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        },
    )
}

/**
 * Same frame and modifier chain as the loading preview, with centred error text instead of the
 * spinner; keep the two chains alike so both placeholders line up.
 */
@Preview
@Composable
private fun TimelineErrorPlaceholderPreview() {
    TimelineBorderBox(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 16.dp),
        contentPadding = TimelineDefaults.contentPadding,
        content = {
            Text(text = "Error", modifier = Modifier.align(Alignment.Center))
        },
    )
}

@Preview
@Composable
private fun TimelinePreview() {
    // This scope is bound to the composition, so coroutines launched from the buttons are
    // cancelled when the preview leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the effect below and Timeline share one instance across recompositions. It
    // starts with ten days, records at indices 0, 1, 4 and 8, and all three load states NotLoading
    // with endReached false.
    val items = remember {
        PreviewTimelineItems(
            initialOriginDate = PreviewDate,
            initialDayStates = listOf(
                DayState.WithRecords,
                DayState.WithRecords,
                DayState.Empty,
                DayState.Empty,
                DayState.WithRecords,
                DayState.Empty,
                DayState.Empty,
                DayState.Empty,
                DayState.WithRecords,
                DayState.Empty,
            ),
            initialLoadStates = LoadStates(
                prepend = LoadState.NotLoading(endReached = false),
                refresh = LoadState.NotLoading(endReached = false),
                append = LoadState.NotLoading(endReached = false),
            ),
        )
    }

    // Simulates paging: shows loading on both ends, then adds one empty day before and after.
    LaunchedEffect(items) {
        // Sequence: 0–3 s unchanged, 3–6 s both ends Loading, then twelve days with both ends idle
        // again.
        delay(3.seconds)
        // copy replaces only prepend and append, so refresh stays NotLoading(endReached = false)
        // the whole time.
        items.loadStates = items.loadStates.copy(
            prepend = LoadState.Loading,
            append = LoadState.Loading,
        )
        delay(3.seconds)
        // The sizes of these one-element lists drive both the origin shift and the inserts, so
        // changing a list keeps the two in step.
        val daysToPrependStates = listOf(DayState.Empty)
        val daysToAppendStates = listOf(DayState.Empty)
        // The origin advances by the count of days inserted at index 0 and is set before the
        // insert. With one prepended day it moves one day forward, and the former first entry now
        // sits at index 1.
        items.originDate = items.originDate.plusDays(daysToPrependStates.size.toLong())
        // Front insert first, then tail append: ten entries become twelve, with Empty at index 0
        // and index 11.
        items.dayStates.addAll(0, daysToPrependStates)
        items.dayStates.addAll(daysToAppendStates)
        // Both ends leave Loading only after the new days are in the list. endReached
        // stays false, so both ends still report more data.
        items.loadStates = items.loadStates.copy(
            prepend = LoadState.NotLoading(endReached = false),
            append = LoadState.NotLoading(endReached = false),
        )
    }

    // One state is shared by Timeline, the overlay, the derived direction and every button action,
    // so actions started by the buttons change the same view that the overlay and direction read.
    val state = rememberTimelineState()

    // Noon on PreviewDate as a zone-less LocalDateTime, remembered once and captured by the
    // direction check, the overlay and the button actions.
    val playheadDateTime = remember {
        LocalTime.of(12, 0).atDate(PreviewDate)
    }
    // Recomputed whenever the layout info it reads changes. With structuralEqualityPolicy, readers
    // recompose only when the resulting direction differs, not on every layout change that leaves
    // it the same.
    val playheadButtonDirection by remember {
        derivedStateOf(structuralEqualityPolicy()) {
            val visibleRange = state.layoutInfo.getVisibleDateTimeRange()
            // The empty check comes first, so start is compared only for a non-empty range.
            // Example: visible 14:00–18:00 gives Backward because noon is before start,
            // 06:00–10:00 gives Forward, and 10:00–14:00 gives null.
            when {
                visibleRange.isEmpty() -> null
                visibleRange.contains(playheadDateTime) -> null
                playheadDateTime < visibleRange.start -> TimeDirection.Backward
                else -> TimeDirection.Forward
            }
        }
    }

    // White vertical stack with the control row above the timeline box, 14 dp apart.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Four round buttons: '+' and '-' at the start, and '<' and '>' pushed to the far end by
        // the weighted spacer.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        ) {
            // Keyed on coroutineScope and state, so the button keeps the same lambda across
            // recompositions unless one of them changes. Each click launches a new coroutine and
            // passes that coroutine's scope to the action built from state and playheadDateTime.
            // Clicks are not queued: a second click starts a second coroutine beside the first.
            val logClick1: () -> Unit = remember(coroutineScope, state) {
                {
                    coroutineScope.launch {
                        TimelineAnimateZoomByLarge(state, playheadDateTime)(this)
                    }
                }
            }
            TimelinePreviewControlButton(
                onClick = logClick1,
                content = { Text("+") },
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Same pattern as the '+' button, with its action built by TimelineAnimateZoomBySmall.
            val logClick2: () -> Unit = remember(coroutineScope, state) {
                {
                    coroutineScope.launch {
                        TimelineAnimateZoomBySmall(state, playheadDateTime)(this)
                    }
                }
            }
            TimelinePreviewControlButton(
                onClick = logClick2,
                content = { Text("-") },
            )

            // Weight 1 takes all remaining row width and pushes the next two buttons to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            // This action and the '>' one are built from state alone, without the playhead time.
            val logClick3: () -> Unit = remember(coroutineScope, state) {
                {
                    coroutineScope.launch {
                        TimelineAnimateScrollToStart(state)(this)
                    }
                }
            }
            TimelinePreviewControlButton(
                onClick = logClick3,
                content = { Text("<") },
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Mirrors the '<' action, using TimelineAnimateScrollToEnd.
            val logClick4: () -> Unit = remember(coroutineScope, state) {
                {
                    coroutineScope.launch {
                        TimelineAnimateScrollToEnd(state)(this)
                    }
                }
            }
            TimelinePreviewControlButton(
                onClick = logClick4,
                content = { Text(">") },
            )
        }

        // Zero content padding lets Timeline fill the box edge to edge, unlike the placeholders
        // above, which use TimelineDefaults.contentPadding.
        TimelineBorderBox(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The day contents and date labels are empty lambdas, so this preview draws no
            // records. Only day states, load states and the playhead overlay contribute.
            Timeline(
                items = items,
                dayWithRecords = {},
                emptyDay = {},
                dateLabel = {},
                modifier = Modifier.fillMaxSize(),
                state = state,
                overlayContent = {
                    TimelinePlayheadOverlay(
                        state = state,
                        playheadDateTime = playheadDateTime,
                    )
                },
            )

            // Package-qualified so that the plain overload runs. Kotlin does not resolve extension
            // functions through a package qualifier, so the ColumnScope extension made reachable
            // by the outer Column's receiver is never picked. This button shows only for Forward
            // and sits at the end edge, on the side of a later playhead.
            androidx.compose.animation.AnimatedVisibility(
                visible = playheadButtonDirection == TimeDirection.Forward,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Called with this AnimatedVisibilityScope and given the same coroutine scope,
                // state and playhead as the control buttons.
                TimelinePreviewForwardContent(coroutineScope, state, playheadDateTime)(this)
            }

            // Backward counterpart at the start edge. The direction holds one value, so at most
            // one of the two buttons is visible, and null hides both.
            androidx.compose.animation.AnimatedVisibility(
                visible = playheadButtonDirection == TimeDirection.Backward,
                modifier = Modifier.align(Alignment.CenterStart),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                TimelinePreviewBackwardContent(coroutineScope, state, playheadDateTime)(this)
            }
        }
    }
}

/**
 * Round 40 dp outlined button used for all four controls in the row above the timeline.
 */
@Composable
private fun TimelinePreviewControlButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Zero content padding keeps the default button padding from squeezing the one-character label
    // inside the 40 dp circle; size is added after the caller's modifier.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp),
    ) {
        // Gives unstyled Text in content the theme's h6 style, so callers pass bare Text("+").
        ProvideTextStyle(
            value = MaterialTheme.typography.h6,
            content = content,
        )
    }
}

/**
 * Sorted by start instant, and no two records overlap: each start plus its duration ends before
 * the next start. The tightest gap is 1695045579429 + 47200 = 1695045626629, just 1009 ms before
 * the next start at 1695045627638. Durations run from 6950 ms to 246715 ms, about 4 min 7 s. At
 * PreviewZoneOffset the records span about 08:01 to 17:46 on PreviewDate, so the noon playhead
 * falls inside that span.
 */
internal val PreviewRecords = listOf(
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695013280613L),
        duration = 76228.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695013386802L),
        duration = 45143.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695014514762L),
        duration = 61236.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695015288211L),
        duration = 47312.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695015674292L),
        duration = 90526.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695016056201L),
        duration = 46080.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695016817438L),
        duration = 48064.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695017080663L),
        duration = 87258.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695017336141L),
        duration = 47910.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695017498659L),
        duration = 131037.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695017995519L),
        duration = 46454.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695018103972L),
        duration = 58721.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695018194217L),
        duration = 246715.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695018602211L),
        duration = 65911.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695018756501L),
        duration = 6950.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695019767931L),
        duration = 139036.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695019982651L),
        duration = 65431.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695020574166L),
        duration = 76359.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695020859281L),
        duration = 129391.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695021087833L),
        duration = 51969.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695021218163L),
        duration = 52601.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695021403106L),
        duration = 89784.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695021580892L),
        duration = 46430.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695024846052L),
        duration = 47595.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695025117223L),
        duration = 58341.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695025348203L),
        duration = 45450.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695025448452L),
        duration = 47721.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695025720002L),
        duration = 47602.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695026010104L),
        duration = 53787.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695026690492L),
        duration = 52720.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695026998133L),
        duration = 47389.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695027231129L),
        duration = 46182.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695027408041L),
        duration = 47055.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695027741451L),
        duration = 59111.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695028002721L),
        duration = 59112.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695028135242L),
        duration = 47639.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695028291884L),
        duration = 45958.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695028621551L),
        duration = 46309.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695029263252L),
        duration = 46712.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695029311444L),
        duration = 53638.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695030205641L),
        duration = 47602.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695030585082L),
        duration = 47158.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695030782131L),
        duration = 71241.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695031136961L),
        duration = 46839.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695031303529L),
        duration = 46724.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695031605652L),
        duration = 58268.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695031826881L),
        duration = 47170.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695031891200L),
        duration = 58361.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695032102170L),
        duration = 49670.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695032875771L),
        duration = 46236.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695033072431L),
        duration = 47011.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695033180792L),
        duration = 46178.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695033386371L),
        duration = 46430.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695035168771L),
        duration = 48229.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695035233440L),
        duration = 47459.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695035343981L),
        duration = 46337.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695035392278L),
        duration = 46563.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695035766375L),
        duration = 52781.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695035848280L),
        duration = 46560.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695035914490L),
        duration = 112260.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695036806764L),
        duration = 46355.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695036929241L),
        duration = 47247.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695037415601L),
        duration = 47639.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695038268649L),
        duration = 47990.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695038353920L),
        duration = 58800.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695038464240L),
        duration = 47270.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695038589188L),
        duration = 126203.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695039644593L),
        duration = 59809.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695039825358L),
        duration = 46840.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695040574889L),
        duration = 77670.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695041440849L),
        duration = 47320.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695041619729L),
        duration = 62519.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695041692479L),
        duration = 47640.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695043447737L),
        duration = 49532.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695044576409L),
        duration = 59824.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695045579429L),
        duration = 47200.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695045627638L),
        duration = 21518.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695045663758L),
        duration = 34641.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695046076018L),
        duration = 88228.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695046803199L),
        duration = 47674.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695046881402L),
        duration = 46756.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695047824439L),
        duration = 53761.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695047898920L),
        duration = 47003.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695048041439L),
        duration = 65089.milliseconds
    ),
    PreviewRecord(
        startInstant = Instant.ofEpochMilli(1695048320649L),
        duration = 47510.milliseconds
    ),
)

/**
 * The callback returns the same red, green and blue list on every call, whatever it is passed.
 */
internal val PreviewCallbackColorizationRule = CallbackColorizationRule<TimelineRecord>(
    ColorCallback { listOf(Color.Red, Color.Green, Color.Blue) }
)

/**
 * Positional arguments: the range-list provider first, the colors second.
 */
internal val PreviewSimpleAscendingRangeRule = SimpleAscendingRangeRule(
    PreviewSimpleAscendingTimeRangeListProvider,
    PreviewSimpleAscendingRangeColors,
)
