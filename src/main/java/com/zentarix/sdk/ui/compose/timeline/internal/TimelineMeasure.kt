package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.util.fastForEach
import com.zentarix.sdk.ui.compose.timeline.TimelineItemType
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

internal val UnspecifiedIntOffset = IntOffset(Int.MAX_VALUE, Int.MAX_VALUE)

// Measures the items visible in the viewport after applying the pending scroll and places them
internal fun measureTimeline(
    itemTypes: List<TimelineItemType>,
    measuredItemProvider: TimelineMeasuredItemProvider,
    availableWidth: Int,
    beforeContentPadding: Int,
    afterContentPadding: Int,
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    scrollToBeConsumed: Float,
    constraints: Constraints,
    layout: (Int, Int, Placeable.PlacementScope.() -> Unit) -> MeasureResult,
): TimelineMeasureResult {
    require(beforeContentPadding >= 0)
    require(afterContentPadding >= 0)
    // With no items, the padding bounds are still reported the same way as in the normal result.
    if (itemTypes.isEmpty()) {
        return TimelineMeasureResult(
            firstVisibleItem = null,
            canScrollForward = false,
            canScrollBackward = false,
            consumedScroll = 0f,
            measureResult = layout(constraints.minWidth, constraints.minHeight) {},
            visibleItemsInfo = emptyList(),
            totalItemsCount = 0,
            viewportStartOffset = -beforeContentPadding,
            viewportEndOffset = availableWidth + afterContentPadding,
            beforeContentPadding = beforeContentPadding,
            afterContentPadding = afterContentPadding,
        )
    }
    var currentFirstItemIndex = firstVisibleItemIndex
    var currentFirstItemScrollOffset = firstVisibleItemScrollOffset
    if (currentFirstItemIndex >= itemTypes.size) {
        // the index is out of range, stick to the end of the timeline
        currentFirstItemIndex = itemTypes.lastIndex
        // A huge offset puts the last item far before the viewport. The gap-filling step below
        // then scrolls back until the content end meets the viewport end.
        currentFirstItemScrollOffset = Int.MAX_VALUE - availableWidth
    }

    var scrollDelta = scrollToBeConsumed.roundToInt()
    // A positive scroll lowers the offset and reveals earlier items. For example, offset 30 with
    // delta 50 gives -20, so previous items get composed.
    currentFirstItemScrollOffset = (currentFirstItemScrollOffset.toLong() - scrollDelta)
        .coerceAtMost((Int.MAX_VALUE - availableWidth).toLong())
        .toInt()

    val visibleItems = ArrayDeque<TimelineMeasuredItem>()

    // compose items before the current first one until the start padding is covered
    while (currentFirstItemScrollOffset < beforeContentPadding &&
        currentFirstItemIndex > 0
    ) {
        val previous = currentFirstItemIndex - 1
        val measuredItem = measuredItemProvider.getAndMeasureItem(previous)
        visibleItems.addFirst(measuredItem)
        currentFirstItemIndex = previous
        currentFirstItemScrollOffset += measuredItem.widthWithSpacings
    }

    // With offset -20 and no earlier item, scrollDelta 50 becomes 30, and only that much counts as
    // consumed.
    if (currentFirstItemScrollOffset < 0) {
        // scrolled backward, but there were not enough items before. this means not the whole
        // scroll was consumed
        scrollDelta += currentFirstItemScrollOffset
        currentFirstItemScrollOffset = 0
    }

    val minOffset = -beforeContentPadding
    val maxOffset = availableWidth + afterContentPadding
    // Clamped so a negative end bound never stops the loops below early.
    val maxMainAxisOffset = maxOffset.coerceAtLeast(0)

    var currentMainAxisOffset = -currentFirstItemScrollOffset
    var index = currentFirstItemIndex

    // walk through the already measured items while they fit into the viewport
    while (index < visibleItems.size + currentFirstItemIndex &&
        currentMainAxisOffset < maxMainAxisOffset
    ) {
        currentMainAxisOffset += visibleItems[index - currentFirstItemIndex].widthWithSpacings
        index++
    }

    // drop the measured items that lie beyond the viewport
    repeat(visibleItems.size + currentFirstItemIndex - index) {
        visibleItems.removeLast()
    }

    // compose items until the end of the viewport is reached
    while (index < itemTypes.size &&
        (currentMainAxisOffset < maxMainAxisOffset || visibleItems.isEmpty())
    ) {
        val measuredItem = measuredItemProvider.getAndMeasureItem(index)
        // The last item is never skipped, so visibleItems cannot end up empty.
        if (currentMainAxisOffset + measuredItem.widthWithSpacings <= minOffset &&
            index < itemTypes.lastIndex
        ) {
            // the item is entirely inside the start padding and isn't the last one, skip it
            currentFirstItemIndex++
            currentFirstItemScrollOffset -= measuredItem.widthWithSpacings
        } else {
            visibleItems.addLast(measuredItem)
        }
        index++
        currentMainAxisOffset += measuredItem.widthWithSpacings
    }

    // For example, width 500 and content ending at 380 means scrolling back 120 and composing
    // earlier items to fill the gap.
    if (currentMainAxisOffset < availableWidth) {
        // the content ends before the viewport does, scroll back to fill the gap
        val toScrollBack = availableWidth - currentMainAxisOffset
        scrollDelta += toScrollBack
        currentMainAxisOffset += toScrollBack
        currentFirstItemScrollOffset -= toScrollBack

        while (currentFirstItemScrollOffset < beforeContentPadding &&
            currentFirstItemIndex > 0
        ) {
            val previous = currentFirstItemIndex - 1
            val measuredItem = measuredItemProvider.getAndMeasureItem(previous)
            visibleItems.addFirst(measuredItem)
            currentFirstItemIndex = previous
            currentFirstItemScrollOffset += measuredItem.widthWithSpacings
        }

        // if there were not enough items before, not the whole scroll back was consumed
        if (currentFirstItemScrollOffset < 0) {
            scrollDelta += currentFirstItemScrollOffset
            currentMainAxisOffset += currentFirstItemScrollOffset
            currentFirstItemScrollOffset = 0
        }
    }

    // report the amount of pixels we consumed
    var consumedScroll = scrollToBeConsumed
    // scrollDelta is reported only when it has the same direction as the request and is no larger.
    // For example, a request of 50 that yields 30 reports 30. A request of -10 that turns into +40
    // after gap filling reports -10.
    if (scrollToBeConsumed.roundToInt().sign == scrollDelta.sign &&
        abs(scrollToBeConsumed.roundToInt()) >= abs(scrollDelta)
    ) {
        consumedScroll = scrollDelta.toFloat()
    }

    // From here the first item never starts after the viewport start.
    check(currentFirstItemScrollOffset >= 0)

    val firstItemOffset = -currentFirstItemScrollOffset
    val lastMeasuredIndex = index - 1

    var firstVisibleIndex = currentFirstItemIndex
    var firstVisibleScrollOffset = currentFirstItemScrollOffset
    // Items hidden entirely behind the start padding don't count as first visible. The
    // lastMeasuredIndex bound keeps the index inside visibleItems.
    if (beforeContentPadding > 0) {
        // skip the items that are entirely inside the start padding
        while (firstVisibleScrollOffset > 0 &&
            firstVisibleIndex < lastMeasuredIndex
        ) {
            val size = visibleItems[firstVisibleIndex - currentFirstItemIndex].widthWithSpacings
            if (firstVisibleScrollOffset < size) break
            firstVisibleIndex++
            firstVisibleScrollOffset -= size
        }
    }

    // Content narrower or wider than allowed is clamped to the constraints.
    val contentWidth = constraints.constrainWidth(currentMainAxisOffset)
    val contentHeight = constraints.maxHeight

    calculateItemsOffsets(
        items = visibleItems,
        offset = firstItemOffset,
        layoutWidth = contentWidth,
        layoutHeight = contentHeight,
    )

    return TimelineMeasureResult(
        firstVisibleItem = visibleItems[firstVisibleIndex - currentFirstItemIndex],
        canScrollForward = index < itemTypes.size || currentMainAxisOffset > availableWidth,
        canScrollBackward = firstVisibleIndex > 0 || firstVisibleScrollOffset > 0,
        consumedScroll = consumedScroll,
        measureResult = layout(
            contentWidth,
            contentHeight,
        ) {
            visibleItems.fastForEach { measuredItem ->
                measuredItem.place(this)
            }
        },
        visibleItemsInfo = visibleItems,
        totalItemsCount = itemTypes.size,
        viewportStartOffset = minOffset,
        viewportEndOffset = maxOffset,
        beforeContentPadding = beforeContentPadding,
        afterContentPadding = afterContentPadding,
    )
}

/**
 * Items are laid out back to back starting at offset, which is negative when the first item is
 * partly scrolled out.
 */
private fun calculateItemsOffsets(
    items: List<TimelineMeasuredItem>,
    offset: Int,
    layoutWidth: Int,
    layoutHeight: Int,
) {
    var currentOffset = offset
    items.fastForEach {
        it.position(currentOffset, layoutWidth, layoutHeight)
        currentOffset += it.widthWithSpacings
    }
}
