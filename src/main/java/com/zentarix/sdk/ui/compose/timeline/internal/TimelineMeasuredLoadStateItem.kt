/*
 * Holds the measured form of a load-state timeline entry, passing its layout data to the shared
 * measured-item base.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import com.zentarix.sdk.ui.compose.timeline.TimelineItemInfo
import com.zentarix.sdk.ui.compose.timeline.TimelineItemKey
import com.zentarix.sdk.ui.compose.timeline.TimelineItemType

/**
 * Narrows the key and type to their load-state variants, and also exposes the item through the
 * public TimelineItemInfo.LoadState interface.
 */
internal class TimelineMeasuredLoadStateItem(
    index: Int,
    override val key: TimelineItemKey.LoadState,
    override val type: TimelineItemType.LoadState,
    placeables: List<Placeable>,
    spacingBefore: Int,
    spacingAfter: Int,
    visualOffset: IntOffset,
    startPadding: Int,
    endPadding: Int,
) : TimelineMeasuredItem(
    index = index,
    placeables = placeables,
    spacingBefore = spacingBefore,
    spacingAfter = spacingAfter,
    visualOffset = visualOffset,
    startPadding = startPadding,
    endPadding = endPadding,
),
    TimelineItemInfo.LoadState
