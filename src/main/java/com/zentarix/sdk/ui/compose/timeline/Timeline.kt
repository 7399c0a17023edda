package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.overscroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import com.zentarix.sdk.ui.compose.gestures.ZoomableState
import com.zentarix.sdk.ui.compose.gestures.zoomable
import com.zentarix.sdk.ui.compose.timeline.data.TimelineItems
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineItemProvider
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineMeasuredDayItem
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineMeasuredItemProvider
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineMeasuredLoadStateItem
import com.zentarix.sdk.ui.compose.timeline.internal.measureTimeline
import com.zentarix.sdk.ui.compose.timeline.internal.rememberTimelineItemProvider
import java.time.LocalDate

/**
 * Composable functions that display timelines.
 *
 * Timeline is a composable that displays a horizontally scrolling list of days, with the ability
 * to zoom in to see the contents of the day.
 *
 * @param items Timeline items data container.
 * This is a container that represents the data set necessary to build the contents of the timeline.
 * @param dayWithRecords Day content with records composable.
 * Content can appear both in scrolling and zooming mode.
 * @param emptyDay Empty day content composable.
 * Content can appear both in scrolling and zooming mode.
 * @param dateLabel Composable function to add information about the date of the element.
 * This function allows you to add additional information under the date.
 * @param modifier [Modifier] to apply to this layout.
 * @param state state object to be used to control or observe the timeline's state.
 * @param loading Composable function to display the loading state of the scroll.
 * Should display some kind of loading indicator.
 * Sets scrolling vector argument [TimeDirection].
 * @param error Composable function to display an error the state of the scroll.
 * Should display some kind of error indicator.
 * Sets scrolling vector argument [TimeDirection].
 * @param contentPadding Paddings for content.
 * @param spacingProvider Object to calculate timeline spacing.
 * By default [TimelineDefaults.spacingProvider] is applied.
 * @param flingBehavior Logic describing fling behavior.
 * @param userScrollEnabled Whether the scrolling via the user gestures or accessibility actions is allowed.
 * @param userZoomEnabled Whether the zooming via the user gestures or accessibility actions is allowed.
 * @param overlayContent Overlay content.
 * You can add content at the top level of the timeline Layout, for example, a fixed vertical axis,
 * and anything you want to put on top of the timeline.
 */
@Composable
public fun Timeline(
    items: TimelineItems,
    dayWithRecords: @Composable TimelineZoomableItemScope.(localDate: LocalDate) -> Unit,
    emptyDay: @Composable TimelineZoomableItemScope.(localDate: LocalDate) -> Unit,
    dateLabel: @Composable (localDate: LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    state: TimelineState = rememberTimelineState(),
    loading: (@Composable (timeDirection: TimeDirection) -> Unit)? = null,
    error: (@Composable (timeDirection: TimeDirection) -> Unit)? = null,
    contentPadding: PaddingValues = TimelineDefaults.contentPadding,
    spacingProvider: TimelineSpacingProvider = TimelineDefaults.spacingProvider,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    userZoomEnabled: Boolean = true,
    overlayContent: @Composable BoxScope.() -> Unit = {},
) {
    val itemProvider = rememberTimelineItemProvider(
        state = state,
        items = items,
        dayWithRecords = dayWithRecords,
        emptyDay = emptyDay,
        dateLabel = dateLabel,
        loading = loading,
        error = error,
    )

    val measurePolicy = rememberTimelineMeasurePolicy(
        state = state,
        itemProvider = itemProvider,
        contentPadding = contentPadding,
        spacingProvider = spacingProvider,
    )

    // The same effect goes to the overscroll modifier and to scrollable, so deltas that scrollable
    // does not consume are drawn on the outer Box.
    val overscrollEffect = ScrollableDefaults.overscrollEffect()

    // propagateMinConstraints passes the Box's minimum size to the LazyLayout and to the overlay
    // Box, so both cover at least the requested area.
    Box(
        modifier = modifier
            .overscroll(overscrollEffect),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
    ) {
        // Keyed on itemProvider, so LazyLayout gets the same lambda instance until the provider
        // changes.
        val itemProviderLambda: () -> LazyLayoutItemProvider = remember(itemProvider) {
            { itemProvider }
        }

        // Passing true to reverseDirection reverses drag deltas in left-to-right layouts. For a
        // horizontal right-to-left layout the library flips it back to false. Scrolling and
        // zooming share one interaction source, so observers of the state see both.
        LazyLayout(
            itemProvider = itemProviderLambda,
            modifier = Modifier
                .then(state.remeasurementModifier)
                .clipScrollableContainer(Orientation.Horizontal)
                .scrollable(
                    state = state as ScrollableState,
                    orientation = Orientation.Horizontal,
                    overscrollEffect = overscrollEffect,
                    enabled = userScrollEnabled,
                    reverseDirection = ScrollableDefaults.reverseDirection(
                        LocalLayoutDirection.current,
                        Orientation.Horizontal,
                        true,
                    ),
                    flingBehavior = flingBehavior,
                    interactionSource = state.mutableInteractionSource,
                )
                .zoomable(
                    state = state as ZoomableState,
                    enabled = userZoomEnabled,
                    interactionSource = state.mutableInteractionSource,
                ),
            measurePolicy = measurePolicy,
        )
        // Placed after the LazyLayout, so it draws on top. Its own children are not forced to the
        // minimum size, so overlay content can be smaller than the timeline.
        Box(
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart,
        ) {
            overlayContent()
        }
    }
}

/**
 * A new measure lambda is created only when the state, provider, padding or spacing provider
 * changes.
 */
@Composable
private fun rememberTimelineMeasurePolicy(
    state: TimelineState,
    itemProvider: TimelineItemProvider,
    contentPadding: PaddingValues,
    spacingProvider: TimelineSpacingProvider,
): (LazyLayoutMeasureScope, Constraints) -> MeasureResult = remember(state, itemProvider, contentPadding, spacingProvider) {
    { measureScope: LazyLayoutMeasureScope, constraints: Constraints ->
        checkScrollableContainerConstraints(
            constraints,
            Orientation.Horizontal,
        )

        // Start and end are resolved against the layout direction, so they swap in right-to-left
        // layouts.
        val startPadding = with(measureScope) {
            contentPadding.calculateStartPadding(measureScope.layoutDirection).roundToPx()
        }
        val endPadding = with(measureScope) {
            contentPadding.calculateEndPadding(measureScope.layoutDirection).roundToPx()
        }
        val topPadding = with(measureScope) { contentPadding.calculateTopPadding().roundToPx() }
        val bottomPadding = with(measureScope) { contentPadding.calculateBottomPadding().roundToPx() }

        val horizontalPadding = startPadding + endPadding
        val verticalPadding = topPadding + bottomPadding

        // Shrinks the min and max sizes by the paddings, so items are measured inside the padded
        // area, e.g. 400 px with 32 px horizontal padding gives 368 px.
        val innerConstraints = constraints.offset(-horizontalPadding, -verticalPadding)

        // Assigned on every pass, before the position updates and measureTimeline, so the calls
        // below see this pass's density, spacing, origin date and item types.
        state.density = measureScope
        state.spacingProvider = spacingProvider
        val publicItemTypes = itemProvider.publicItemTypes
        state.originDate = itemProvider.originDate
        state.itemTypes = publicItemTypes

        // Outer max width minus both horizontal paddings. With 400 px max width and 16 + 16 px
        // padding this is 368, the same as innerConstraints.maxWidth.
        val totalWidthWithoutCenter = constraints.maxWidth - horizontalPadding
        // coerceAtMost(0) keeps this at zero or below. With the numbers above it is 0; it turns
        // negative only when the paddings add up to more than the max width.
        val centerX = totalWidthWithoutCenter.coerceAtMost(0)
        // Every measured day and load-state item gets this same offset, so content starts after
        // the start padding and below the top padding.
        val timelineItemOffset = IntOffset(
            x = centerX + startPadding,
            y = topPadding,
        )

        var firstVisibleItemIndex = 0
        var firstVisibleItemScrollOffset = 0
        var zoomableItemChunkWidth = 0
        var zoomableItemChunksCount = 0

        // State reads here must not trigger remeasurement.
        Snapshot.withoutReadObservation {
            // Both position corrections run before the index, offset and chunk values are copied
            // below, so this pass measures from the adjusted position.
            state.updateScrollPositionIfFirstItemWasMoved(
                itemProvider = itemProvider,
                spacingProvider = spacingProvider,
            )
            state.updateScrollPositionIfContentWidthChanged(innerConstraints.maxWidth)

            firstVisibleItemIndex = state.firstVisibleItemIndex
            firstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset
            zoomableItemChunkWidth = state.calculateZoomableItemChunkWidth(innerConstraints.maxWidth)
            zoomableItemChunksCount = state.zoomableItemChunksCount
        }

        // Read outside the unobserved block, so a change to zoomable item types triggers
        // remeasurement.
        val zoomableItemTypes = state.zoomableItemTypes

        measureTimeline(
            publicItemTypes,
            object : TimelineMeasuredItemProvider(
                measureScope = measureScope,
                contentConstraints = innerConstraints,
                itemProvider = itemProvider,
                spacingProvider = spacingProvider,
                itemTypes = publicItemTypes,
                zoomableItemTypes = zoomableItemTypes,
                zoomableItemChunkWidth = zoomableItemChunkWidth,
                zoomableItemChunksCount = zoomableItemChunksCount,
            ) {
                // Day and load-state items share the same offset and paddings, so both kinds line
                // up along the same axis.
                override fun createDayItem(
                    index: Int,
                    key: TimelineItemKey.Day,
                    type: TimelineItemType.Day,
                    isZoomable: Boolean,
                    placeables: List<Placeable>,
                    spacingBefore: Int,
                    spacingAfter: Int,
                    dateLabelPlaceable: Placeable,
                    dateLabelSpacingBefore: Int,
                    dateLabelSpacingAfter: Int,
                ): TimelineMeasuredDayItem = TimelineMeasuredDayItem(
                    index = index,
                    key = key,
                    type = type,
                    isZoomable = isZoomable,
                    placeables = placeables,
                    spacingBefore = spacingBefore,
                    spacingAfter = spacingAfter,
                    dateLabelPlaceable = dateLabelPlaceable,
                    dateLabelSpacingBefore = dateLabelSpacingBefore,
                    dateLabelSpacingAfter = dateLabelSpacingAfter,
                    visualOffset = timelineItemOffset,
                    startPadding = startPadding,
                    endPadding = endPadding,
                )

                override fun createLoadStateItem(
                    index: Int,
                    key: TimelineItemKey.LoadState,
                    type: TimelineItemType.LoadState,
                    placeables: List<Placeable>,
                    spacingBefore: Int,
                    spacingAfter: Int,
                ): TimelineMeasuredLoadStateItem = TimelineMeasuredLoadStateItem(
                    index = index,
                    key = key,
                    type = type,
                    placeables = placeables,
                    spacingBefore = spacingBefore,
                    spacingAfter = spacingAfter,
                    visualOffset = timelineItemOffset,
                    startPadding = startPadding,
                    endPadding = endPadding,
                )
            },
            totalWidthWithoutCenter,
            endPadding,
            startPadding,
            firstVisibleItemIndex,
            firstVisibleItemScrollOffset,
            state.scrollToBeConsumed,
            innerConstraints,
        ) { width, height, placement ->
            measureScope.layout(
                constraints.constrainWidth(width + horizontalPadding),
                constraints.constrainHeight(height + verticalPadding),
            ) {
                placement()
            }
        }.also {
            // Runs after layout() returns, so the state holds the result of this pass.
            state.applyMeasureResult(it)
        }
    }
}
