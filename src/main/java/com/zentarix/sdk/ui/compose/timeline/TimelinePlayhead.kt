package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import kotlin.math.roundToInt

/** The playhead: a bar with a triangle head (TimelineDefaults.PlayheadShape). */
@Composable
public fun TimelinePlayhead(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.primary) {
    Box(modifier.width(7.dp).background(color, TimelineDefaults.PlayheadShape))
}

/**
 * Places the element centred on the timeline's x of [dateTime] (read at placement, so moving the
 * playhead needs no recomposition); nothing is placed while that time is off screen.
 */
public fun Modifier.timelinePlayheadOffset(state: TimelineState, dateTime: () -> LocalDateTime): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            val x = state.layoutInfo.getXForDateTime(dateTime())
            if (x.isFinite()) placeable.place((x - placeable.width / 2f).roundToInt(), 0)
        }
    }

/** A button that brings the playhead into view from the side it is off to. */
@Composable
public fun TimelinePlayheadDirectionButton(direction: TimeDirection, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(if (direction == TimeDirection.Forward) "\u203A" else "\u2039")
    }
}

/** The date-time range the timeline shows now. */
public val TimelineLayoutInfo.visibleDateTimeRange: ClosedRange<LocalDateTime>
    get() = getVisibleDateTimeRange()
