@file:JvmName("TimelineStateKt")

package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Creates a [TimelineState] that is remembered across recompositions.
 *
 * Zoom parameters such as [zoomLevelRange] and [zoomableItemTypes] should be set initially and
 * not changed during a lifespan of a [TimelineState] object.
 *
 * @param initialFirstVisibleItemIndex the index of the item that should be initially displayed as
 * the first item in the list
 * @param initialFirstVisibleItemScrollOffset the initial offset of the item that should be initially
 * displayed as the first item in the list
 * @param initialZoomLevel the initial zoom level
 * @param zoomLevelRange the range of zoom levels
 * @param zoomableItemTypes the set of item types that support zooming
 * @see TimelineState
 */
@InternalZentarixSdkApi
@Composable
fun rememberTimelineState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
    initialZoomLevel: Float = 1.0f,
    zoomLevelRange: ClosedFloatingPointRange<Float> = TimelineState.DefaultZoomLevelRange,
    zoomableItemTypes: Set<TimelineItemType.Day> = TimelineState.DefaultZoomableItemTypes,
): TimelineState {
    // The range and item types are remember keys. Changing either discards the saved state and
    // builds a new TimelineState. The initial* arguments are not keys, so changes to them after
    // the first composition are ignored.
    return rememberSaveable(
        zoomLevelRange, zoomableItemTypes,
        saver = TimelineState.Saver(
            zoomLevelRange = zoomLevelRange,
            zoomableItemTypes = zoomableItemTypes,
        )
    ) {
        // This runs only when there is no restored state, or after a key change.
        TimelineState(
            initialFirstVisibleItemIndex = initialFirstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset = initialFirstVisibleItemScrollOffset,
            initialZoomLevel = initialZoomLevel,
            zoomLevelRange = zoomLevelRange,
            zoomableItemTypes = zoomableItemTypes,
        )
    }
}
