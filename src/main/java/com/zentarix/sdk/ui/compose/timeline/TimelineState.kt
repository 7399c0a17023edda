/*
 * Holds the scroll position, zoom level and last layout of a zoomable timeline made of day items
 * and other item types, and turns scroll deltas, date-time targets and zoom changes into position
 * requests. Scrolls and zooms run under one shared MutatorMutex. Each request updates
 * scrollPosition and forces a synchronous remeasure. applyMeasureResult then takes each measure
 * result and refreshes layoutInfo, the scroll flags and the per-type average widths. Those
 * averages, together with the spacing provider and density, let the state estimate distances to
 * items that are not laid out. Zoom scales the width of zoomable day items, and performZoom shifts
 * the scroll offset so the focal point stays put.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.layout.RemeasurementModifier
import androidx.compose.ui.unit.Density

import com.zentarix.sdk.ui.compose.gestures.ZoomScope
import com.zentarix.sdk.ui.compose.gestures.ZoomableState
import com.zentarix.sdk.ui.compose.gestures.animateZoomBy
import com.zentarix.sdk.ui.compose.gestures.zoomBy
import com.zentarix.sdk.ui.compose.timeline.internal.daysUntil
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineAnimatedScrollInfo
import com.zentarix.sdk.ui.compose.timeline.internal.animateScroll
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineItemProvider
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineMeasureResult
import com.zentarix.sdk.ui.compose.timeline.internal.TimelineScrollPosition

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import kotlinx.coroutines.coroutineScope

import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Scroll and zoom state for a timeline. The initial index, offset and zoom only seed the state,
 * and the initial zoom is clamped into zoomLevelRange. zoomableItemTypes lists the day types whose
 * width follows the zoom level instead of being averaged from measured items.
 */
public class TimelineState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
    initialZoomLevel: Float = 1f,
    public val zoomLevelRange: ClosedFloatingPointRange<Float> = DefaultZoomLevelRange,
    public val zoomableItemTypes: Set<TimelineItemType.Day> = DefaultZoomableItemTypes,
) : ScrollableState, ZoomableState {

    private val scrollPosition = TimelineScrollPosition(
        initialIndex = initialFirstVisibleItemIndex,
        initialScrollOffset = initialFirstVisibleItemScrollOffset,
    )

    public var layoutInfo: TimelineLayoutInfo by mutableStateOf(EmptyTimelineLayoutInfo)
        private set

    /**
     * Scroll delta that performScroll has accepted but the measure pass has not yet consumed.
     * applyMeasureResult subtracts the consumed part, and the animated scroll infos add the
     * remainder to their distances.
     */
    internal var scrollToBeConsumed = 0f
        private set

    internal val mutableInteractionSource: MutableInteractionSource = MutableInteractionSource()

    public val interactionSource: InteractionSource
        get() = mutableInteractionSource

    private val interactionMutex = MutatorMutex()

    internal var remeasurement: Remeasurement? = null

    /**
     * Stores the Remeasurement handed over by the layout node. Until it arrives, snaps and scrolls
     * update the position without forcing a remeasure.
     */
    internal val remeasurementModifier: RemeasurementModifier = object : RemeasurementModifier {
        override fun onRemeasurementAvailable(remeasurement: Remeasurement) {
            this@TimelineState.remeasurement = remeasurement
        }
    }

    /**
     * Last known item width per item type, used to estimate distances past the laid-out items.
     * Entries are never removed, so a type keeps its last average after it scrolls out of view. A
     * type with no entry counts as 0 px wide.
     */
    private val averageItemWidths = mutableMapOf<TimelineItemType, Int>()

    /**
     * Density, origin date, item types and spacing provider are plain fields, not snapshot state,
     * so reading them causes no recomposition.
     */
    internal var density: Density = Density(1f)

    internal var originDate: LocalDate = LocalDate.EPOCH

    internal var itemTypes: List<TimelineItemType> = emptyList()

    internal var spacingProvider: TimelineSpacingProvider? = null

    /**
     * Negates the delta on the way in and the consumed amount on the way out, so performScroll
     * works with the opposite sign convention from ScrollableState.
     */
    private val scrollableState: ScrollableState = ScrollableState { delta -> -performScroll(-delta) }

    override var canScrollForward: Boolean by mutableStateOf(false)
        private set

    override var canScrollBackward: Boolean by mutableStateOf(false)
        private set

    /**
     * Clamped into zoomLevelRange on creation, and again by performZoom on every change.
     */
    public var zoomLevel: Float by mutableFloatStateOf(initialZoomLevel.coerceIn(zoomLevelRange))
        private set

    // Largest power of two not exceeding the zoom level.
    internal val zoomableItemChunksCount: Int by derivedStateOf(structuralEqualityPolicy()) {
        // For example, zoom 5.7 truncates to 5, and its highest one bit is 4. Any zoom below 2
        // gives 1. The structural equality policy notifies readers only when the count itself
        // changes.
        zoomLevel.toInt().coerceAtLeast(minimumValue = 1).takeHighestOneBit()
    }

    private val zoomableState: ZoomableState = ZoomableState { zoomChange, focalPoint ->
        performZoom(zoomChange, focalPoint)
    }

    public val firstVisibleItemIndex: Int
        get() = scrollPosition.index

    public val firstVisibleItemScrollOffset: Int
        get() = scrollPosition.scrollOffset

    /**
     * Maps a date to its item index by adding the value from daysUntil to the index of the first
     * day item. For example, with types [Header, Day, Day, Day] and a value of 2, the result is 1
     * + 2 = 3. A negative value gives -1, and a value of at least the day count gives
     * itemTypes.size. Callers treat these two results as before the start and past the end.
     */
    private fun getDayItemIndex(date: LocalDate): Int {
        val daysUntil = date.daysUntil(originDate)
        if (daysUntil < 0) return -1
        if (daysUntil >= getDayItemsCount()) return itemTypes.size
        return getOriginDayItemIndex() + daysUntil.toInt()
    }

    private fun getDayItemsCount(): Int = itemTypes.count { it is TimelineItemType.Day }

    private fun getOriginDayItemIndex(): Int = itemTypes.indexOfFirst { it is TimelineItemType.Day }

    public suspend fun scrollToDateTime(
        dateTime: LocalDateTime,
        alignment: TimelineDateTimeAlignment = TimelineDateTimeAlignment.ViewportCenter,
    ) {
        // Runs inside scroll so that it holds the interaction mutex, which a running gesture or
        // zoom of equal or lower priority cannot.
        scroll {
            snapToDateTime(dateTime, alignment)
        }
    }

    private fun snapToDateTime(
        dateTime: LocalDateTime,
        alignment: TimelineDateTimeAlignment = TimelineDateTimeAlignment.ViewportCenter,
    ) {
        val date = dateTime.toLocalDate()
        val dayItemIndex = getDayItemIndex(date)
        // Dates outside the day range snap to the nearest end instead of failing.
        if (dayItemIndex < 0) {
            snapToStart()
            return
        }
        if (dayItemIndex >= itemTypes.size) {
            snapToEnd()
            return
        }
        var itemInfo = layoutInfo.findVisibleDayItem(date)
        // A snap forces a remeasure, so layoutInfo is fresh before the day is looked up again.
        if (itemInfo == null) {
            snapToItem(dayItemIndex)
            // If the day is still not visible after the forced remeasure, the method stops there
            // and leaves the position at the day item's start.
            itemInfo = layoutInfo.findVisibleDayItem(date) ?: return
        }
        val time = dateTime.toLocalTime()
        val scrollOffset = itemInfo.getScrollOffsetForTime(time)
        // The offset of the time inside the item minus the alignment shift places that time at the
        // alignment point, which is the viewport center by default.
        snapToItem(itemInfo.index, scrollOffset - alignment.align(layoutInfo))
    }

    public suspend fun scrollToStart() {
        scroll {
            snapToStart()
        }
    }

    private fun snapToStart() {
        snapToItem(0)
    }

    public suspend fun scrollToEnd() {
        scroll {
            snapToEnd()
        }
    }

    private fun snapToEnd() {
        // Requests index Int.MAX_VALUE rather than itemTypes.lastIndex, so the call does not
        // depend on itemTypes being filled in yet.
        snapToItem(Int.MAX_VALUE)
    }

    /**
     * Because forceRemeasure runs the measure pass synchronously, layoutInfo already reflects the
     * new position when this returns, as long as a Remeasurement has been received.
     */
    private fun snapToItem(index: Int, scrollOffset: Int = 0) {
        scrollPosition.requestPosition(index, scrollOffset)
        remeasurement?.forceRemeasure()
    }

    private fun TimelineItemInfo.Day.getScrollOffsetForTime(time: LocalTime): Int {
        // Adds the item's leading spacing so the offset counts from the start of the item slot,
        // not from the start of its content.
        return spacingBefore + calculateOffsetForTime(width, time)
    }

    public suspend fun animateScrollToDateTime(
        dateTime: LocalDateTime,
        alignment: TimelineDateTimeAlignment = TimelineDateTimeAlignment.ViewportCenter,
        animationSpec: SpringSpec<Float> = spring(),
    ) {
        scroll {
            animateScroll(AnimatedScrollToDateTimeInfo(dateTime, alignment), animationSpec)
        }
    }

    public suspend fun animateScrollToStart(animationSpec: SpringSpec<Float> = spring()) {
        scroll {
            animateScroll(AnimatedScrollToStartInfo(), animationSpec)
        }
    }

    public suspend fun animateScrollToEnd(animationSpec: SpringSpec<Float> = spring()) {
        scroll {
            animateScroll(AnimatedScrollToEndInfo(), animationSpec)
        }
    }

    /**
     * Estimates the scroll distance to a date-time from the first visible item. Laid-out items use
     * exact offsets, and items beyond them use average widths plus spacing. It returns 0 when the
     * first visible item is not in layoutInfo.
     */
    private fun calculateApproximateDistanceToDateTime(
        dateTime: LocalDateTime,
        alignment: TimelineDateTimeAlignment = TimelineDateTimeAlignment.ViewportCenter,
    ): Float {
        val date = dateTime.toLocalDate()
        val dayItemIndex = getDayItemIndex(date)
        if (dayItemIndex < 0) return calculateApproximateDistanceToStart()
        if (dayItemIndex >= itemTypes.size) return calculateApproximateDistanceToEnd()
        val itemInfo = layoutInfo.findVisibleItem(firstVisibleItemIndex) ?: return 0f
        val time = dateTime.toLocalTime()
        val itemDistance = when {
            // The target is before the reference item. The method takes the distance to the end of
            // the target slot and subtracts the part from the time to that end.
            dayItemIndex < itemInfo.index -> {
                val offset = calculateApproximateDistanceToEndOf(itemInfo, dayItemIndex)
                offset - calculateApproximateOffsetForTimeFromItemEnd(dayItemIndex, time)
            }
            // The target is after the reference item. The method takes the distance to the start
            // of the target slot and adds the part from that start to the time.
            dayItemIndex > itemInfo.index -> {
                val offset = calculateApproximateDistanceToStartOf(itemInfo, dayItemIndex)
                offset + calculateApproximateOffsetForTimeFromItemStart(dayItemIndex, time)
            }
            else -> {
                (itemInfo as TimelineItemInfo.Day).getDistanceToTime(time)
            }
        }
        return itemDistance - alignment.align(layoutInfo)
    }

    private fun calculateApproximateDistanceToStart(): Float {
        val itemInfo = layoutInfo.findVisibleItem(firstVisibleItemIndex) ?: return 0f
        return calculateApproximateDistanceToStartOf(itemInfo, itemIndex = 0)
    }

    private fun calculateApproximateDistanceToEnd(): Float {
        val itemInfo = layoutInfo.findVisibleItem(firstVisibleItemIndex) ?: return 0f
        val offset = calculateApproximateDistanceToEndOf(itemInfo, itemIndex = itemTypes.lastIndex)
        // Subtracts contentWidth so that the end of the last item lines up with the end of the
        // content area, not with its start.
        return offset - layoutInfo.contentWidth
    }

    /**
     * Walks backward from the reference item, subtracting one average width plus total spacing per
     * item. For example, reference start at -50 and target two items back with 100 px width and 10
     * px spacing each gives -50 - 110 - 110 = -270. A target after the reference is handled as the
     * end of the item just before it.
     */
    private fun calculateApproximateDistanceToStartOf(itemInfo: TimelineItemInfo, itemIndex: Int): Float {
        if (itemIndex > itemInfo.index) return calculateApproximateDistanceToEndOf(itemInfo, itemIndex - 1)
        var distance = itemInfo.getDistanceToItemStart()
        for (index in itemIndex..<itemInfo.index) {
            distance -= (getAverageItemWidth(index) + getTotalItemSpacing(index)).toFloat()
        }
        return distance
    }

    /**
     * Mirror of the start case. It walks forward from the reference item's end, adding one average
     * width plus total spacing for each item up to itemIndex. A target before the reference is
     * handled as the start of the item right after it.
     */
    private fun calculateApproximateDistanceToEndOf(itemInfo: TimelineItemInfo, itemIndex: Int): Float {
        if (itemIndex < itemInfo.index) return calculateApproximateDistanceToStartOf(itemInfo, itemIndex + 1)
        var distance = itemInfo.getDistanceToItemEnd()
        for (index in (itemInfo.index + 1)..itemIndex) {
            distance += (getAverageItemWidth(index) + getTotalItemSpacing(index)).toFloat()
        }
        return distance
    }

    private fun calculateApproximateOffsetForTimeFromItemStart(itemIndex: Int, time: LocalTime): Int {
        val beforeSpacing = getBeforeItemSpacing(itemIndex)
        val timeAv = calculateOffsetForTime(width = getAverageItemWidth(itemIndex), time)
        return beforeSpacing + timeAv
    }

    /**
     * Distance from the time point to the end of the item slot: the remaining item width plus
     * trailing spacing. For example, width 1000, time offset 250 and after spacing 8 give 758.
     */
    private fun calculateApproximateOffsetForTimeFromItemEnd(itemIndex: Int, time: LocalTime): Int {
        val averageItemWidth = getAverageItemWidth(itemIndex)
        val timeAv = calculateOffsetForTime(width = averageItemWidth, time)
        val afterSpacing = getAfterItemSpacing(itemIndex)
        return (averageItemWidth - timeAv) + afterSpacing
    }

    private fun TimelineItemInfo.Day.getDistanceToTime(time: LocalTime): Float {
        return getOffsetForTime(time).toFloat()
    }

    private fun TimelineItemInfo.getDistanceToItemStart(): Float {
        return (offset - spacingBefore).toFloat()
    }

    private fun TimelineItemInfo.getDistanceToItemEnd(): Float {
        return (offset + width + spacingAfter).toFloat()
    }

    /**
     * Throws if index is outside itemTypes. Callers only pass indexes from getDayItemIndex's
     * in-range branch, 0, or lastIndex.
     */
    private fun getAverageItemWidth(index: Int): Int {
        val itemType = itemTypes[index]
        return averageItemWidths[itemType] ?: 0
    }

    private fun getBeforeItemSpacing(index: Int): Int {
        return withItemSpacing(index) { spacing -> spacing.before.roundToPx() }
    }

    private fun getAfterItemSpacing(index: Int): Int {
        return withItemSpacing(index) { spacing -> spacing.after.roundToPx() }
    }

    private fun getTotalItemSpacing(index: Int): Int {
        return withItemSpacing(index) { spacing -> spacing.before.roundToPx() + spacing.after.roundToPx() }
    }

    /**
     * Resolves spacing with density as the receiver so Dp values can be rounded to pixels. With no
     * provider set, it uses default TimelineSpacingValues.
     */
    private inline fun <T> withItemSpacing(index: Int, block: Density.(TimelineSpacingValues) -> T): T {
        return with(density) {
            val spacing = spacingProvider?.getItemSpacing(itemTypes, index) ?: TimelineSpacingValues()
            block(spacing)
        }
    }

    /**
     * Provides animateScroll with an exact distance once the target day is laid out, an estimate
     * before that, and a snap to the exact position. Both distances include scrollToBeConsumed so
     * that pending, unmeasured scroll is counted.
     */
    private inner class AnimatedScrollToDateTimeInfo(
        private val dateTime: LocalDateTime,
        private val alignment: TimelineDateTimeAlignment,
    ) : TimelineAnimatedScrollInfo {
        override val itemCount: Int
            get() = itemTypes.size

        override val exactDistance: Float?
            get() {
                val date = dateTime.toLocalDate()
                // Null means the day is not laid out yet.
                val itemInfo = layoutInfo.findVisibleDayItem(date) ?: return null
                val time = dateTime.toLocalTime()
                return itemInfo.getDistanceToTime(time) - alignment.align(layoutInfo) + scrollToBeConsumed
            }

        override fun calculateApproximateDistance(): Float {
            return calculateApproximateDistanceToDateTime(dateTime, alignment) + scrollToBeConsumed
        }

        override fun snap() {
            snapToDateTime(dateTime, alignment)
        }
    }

    private inner class AnimatedScrollToStartInfo : TimelineAnimatedScrollInfo {
        override val itemCount: Int get() = itemTypes.size

        override val exactDistance: Float?
            get() {
                // Exact only while item 0 is laid out. The distance is to the start of its slot,
                // leading spacing included.
                val itemInfo = layoutInfo.findVisibleItem(index = 0) ?: return null
                return itemInfo.getDistanceToItemStart() + scrollToBeConsumed
            }

        override fun calculateApproximateDistance(): Float {
            return calculateApproximateDistanceToStart() + scrollToBeConsumed
        }

        override fun snap() {
            snapToStart()
        }
    }

    private inner class AnimatedScrollToEndInfo : TimelineAnimatedScrollInfo {
        override val itemCount: Int get() = itemTypes.size

        override val exactDistance: Float?
            get() {
                // Exact only while the last item is laid out. Subtracting contentWidth matches
                // calculateApproximateDistanceToEnd.
                val itemInfo = layoutInfo.findVisibleItem(index = itemTypes.lastIndex) ?: return null
                return itemInfo.getDistanceToItemEnd() - layoutInfo.contentWidth + scrollToBeConsumed
            }

        override fun calculateApproximateDistance(): Float {
            return calculateApproximateDistanceToEnd() + scrollToBeConsumed
        }

        override fun snap() {
            snapToEnd()
        }
    }

    /**
     * Scrolls and zooms share interactionMutex. Following MutatorMutex, a new call cancels a
     * running one of equal or lower priority, and the two never overlap.
     */
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        coroutineScope {
            interactionMutex.mutate(scrollPriority) {
                scrollableState.scroll(scrollPriority, block)
            }
        }
    }

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    /**
     * Refuses deltas in a direction the last measure pass said is blocked. A negative delta needs
     * canScrollForward here because of the negation in scrollableState.
     */
    private fun performScroll(delta: Float): Float {
        if ((delta < 0 && !canScrollForward) || (delta > 0 && !canScrollBackward)) return 0f
        // Requires that the previous call left no whole pixel pending. A sub-pixel remainder is
        // allowed and carries into the next delta.
        check(scrollToBeConsumed.roundToInt() == 0) { "entered drag with non-zero pending scroll: $scrollToBeConsumed" }
        scrollToBeConsumed += delta

        // Skips the remeasure when the pending amount rounds to 0, because it would not move any
        // item.
        if (scrollToBeConsumed.roundToInt() != 0) {
            remeasurement?.forceRemeasure()
        }

        // Whatever applyMeasureResult did not subtract is reported as unconsumed. For example, a
        // dispatched delta of 10 becomes -10 here, and a leftover of -4 gives a consumed value of
        // -6, returned as 6. A sub-pixel total is reported as fully consumed.
        return if (scrollToBeConsumed.roundToInt() == 0) {
            delta
        } else {
            val consumed = delta - scrollToBeConsumed
            scrollToBeConsumed = 0f
            consumed
        }
    }

    public suspend fun zoomBy(zoomFactor: Float, focalDateTime: LocalDateTime) {
        zoomBy(zoomFactor, calculateFocalPointForDateTime(focalDateTime))
    }

    public suspend fun animateZoomBy(
        zoomFactor: Float,
        focalDateTime: LocalDateTime,
        animationSpec: AnimationSpec<Float> = spring(stiffness = 200f),
    ) {
        // Passes a producer rather than a fixed Offset, so the focal point can be recomputed from
        // the current layoutInfo each time it is read.
        animateZoomBy(zoomFactor, { calculateFocalPointForDateTime(focalDateTime) }, animationSpec)
    }

    // Focal point of the given time measured from the viewport end, or unspecified when it is not visible.
    private fun calculateFocalPointForDateTime(dateTime: LocalDateTime): Offset {
        val date = dateTime.toLocalDate()
        val itemInfo = layoutInfo.findVisibleDayItem(date) ?: return Offset.Unspecified
        // Distance from the viewport end to the end of the day item. Adding the time's width
        // fraction gives the focal x from that end.
        val itemEndDistance = layoutInfo.viewportEndOffset - itemInfo.offset - itemInfo.width
        val time = dateTime.toLocalTime()
        val focalPointX = itemEndDistance.toFloat() +
            calculateWidthFractionForTime(itemInfo.width, time).toFloat()
        // A point outside [0, viewport width) is unspecified, and performZoom then falls back to
        // the viewport center.
        return if (focalPointX < 0f || focalPointX >= layoutInfo.viewportSize.width) {
            Offset.Unspecified
        } else {
            Offset(focalPointX, 0f)
        }
    }

    public suspend fun zoomTo(zoomLevel: Float, focalPoint: Offset = Offset.Unspecified) {
        // Converts the target level into a factor. For example, current 2 and target 4 give a
        // factor of 2. performZoom clamps the result into zoomLevelRange.
        zoomBy(zoomLevel / this.zoomLevel, focalPoint)
    }

    public suspend fun zoomTo(zoomLevel: Float, focalDateTime: LocalDateTime) {
        zoomBy(zoomLevel / this.zoomLevel, focalDateTime)
    }

    public suspend fun animateZoomTo(
        zoomLevel: Float,
        focalPoint: Offset = Offset.Unspecified,
        animationSpec: AnimationSpec<Float> = spring(stiffness = 200f),
    ) {
        animateZoomBy(zoomLevel / this.zoomLevel, focalPoint, animationSpec)
    }

    public suspend fun animateZoomTo(
        zoomLevel: Float,
        focalPointProducer: () -> Offset,
        animationSpec: AnimationSpec<Float> = spring(stiffness = 200f),
    ) {
        animateZoomBy(zoomLevel / this.zoomLevel, focalPointProducer, animationSpec)
    }

    public suspend fun animateZoomTo(
        zoomLevel: Float,
        focalDateTime: LocalDateTime,
        animationSpec: AnimationSpec<Float> = spring(stiffness = 200f),
    ) {
        animateZoomBy(zoomLevel / this.zoomLevel, focalDateTime, animationSpec)
    }

    override suspend fun zoom(zoomPriority: MutatePriority, block: suspend ZoomScope.() -> Unit) {
        coroutineScope {
            interactionMutex.mutate(zoomPriority) {
                zoomableState.zoom(zoomPriority, block)
            }
        }
    }

    override val isZoomInProgress: Boolean
        get() = zoomableState.isZoomInProgress

    // Shifts the scroll offset so that the focal point stays in place after the item width changes.
    private fun performZoom(zoomChange: Float, focalPoint: Offset) {
        // zoomLevel is updated even when the resulting item width does not change. That happens
        // when truncation in calculateZoomableItemChunkWidth absorbs a small change, and no offset
        // correction is made then.
        val availableWidth = layoutInfo.contentWidth
        val prevItemWidth = calculateZoomableItemWidth(availableWidth)
        zoomLevel = (zoomLevel * zoomChange).coerceIn(zoomLevelRange)
        val newItemWidth = calculateZoomableItemWidth(availableWidth)
        if (newItemWidth == prevItemWidth) return
        val focalPointX = if (focalPoint.isSpecified) focalPoint.x else layoutInfo.viewportSize.width / 2f
        val viewportEndOffset = layoutInfo.viewportEndOffset.toFloat()
        // xPosition is the focal point measured from the viewport end, the same frame
        // calculateFocalPointForDateTime produces.
        val xPosition = viewportEndOffset - focalPointX
        // True when xPosition lies before the point given by the negated scroll offset. Zoomable
        // items before the first visible index are then summed as a negative width.
        val focalPointIsOnHiddenPart = xPosition < -firstVisibleItemScrollOffset
        // Width of the zoomable item parts between the first visible item and the focal point.
        // Only these parts grow or shrink in front of the focal point.
        val visibleZoomableItemsWidth = layoutInfo.visibleDayItemsInfo.fold(0f) { acc, itemInfo ->
            val x = itemInfo.offset.toFloat()
            when {
                focalPointIsOnHiddenPart -> {
                    if (itemInfo.isZoomable && itemInfo.index < firstVisibleItemIndex &&
                        x + itemInfo.width > xPosition
                    ) {
                        acc - min(itemInfo.width.toFloat(), x + itemInfo.width - xPosition)
                    } else {
                        acc
                    }
                }
                else -> {
                    if (itemInfo.isZoomable && itemInfo.index >= firstVisibleItemIndex &&
                        x < xPosition
                    ) {
                        acc + min(itemInfo.width.toFloat(), xPosition - x)
                    } else {
                        acc
                    }
                }
            }
        }

        // The offset grows by the change in that width. For example, 300 px of zoomable width with
        // the item width going from 1000 to 2000 gives 300 * (2 - 1) = 300.
        val correction = visibleZoomableItemsWidth * (newItemWidth.toDouble() / prevItemWidth - 1)
        scrollPosition.updateScrollOffset(firstVisibleItemScrollOffset + correction.roundToInt())
        remeasurement?.forceRemeasure()
    }

    private fun calculateZoomableItemWidth(availableWidth: Int): Int {
        // Truncating the chunk first makes the item width a whole multiple of the chunk count. For
        // example, a width of 1000 at zoom 5.7 with 4 chunks gives 1425 per chunk and 5700 in
        // total.
        return calculateZoomableItemChunkWidth(availableWidth) * zoomableItemChunksCount
    }

    internal fun calculateZoomableItemChunkWidth(availableWidth: Int): Int {
        return (availableWidth * zoomLevel / zoomableItemChunksCount).toInt()
    }

    internal fun applyMeasureResult(
        result: TimelineMeasureResult,
    ) {
        scrollPosition.updateFromMeasureResult(result)
        // Removes only what the measure pass used. performScroll reads the leftover right after
        // its forceRemeasure.
        scrollToBeConsumed -= result.consumedScroll
        layoutInfo = result
        canScrollForward = result.canScrollForward
        canScrollBackward = result.canScrollBackward

        // Non-zoomable types get an integer average of their visible widths. For example, 100, 120
        // and 131 give 351 / 3 = 117. Zoomable types get the computed zoom width instead.
        val visibleItemsMap = result.visibleItemsInfo.groupBy { it.type }
        for ((type, items) in visibleItemsMap) {
            if (type in zoomableItemTypes || items.isEmpty()) continue
            averageItemWidths[type] = items.sumOf { it.width } / items.size
        }

        val zoomableItemWidth = calculateZoomableItemWidth(result.contentWidth)
        zoomableItemTypes.forEach { type ->
            averageItemWidths[type] = zoomableItemWidth
        }
    }

    internal fun updateScrollPositionIfFirstItemWasMoved(
        itemProvider: TimelineItemProvider,
        spacingProvider: TimelineSpacingProvider,
    ) {
        scrollPosition.updateIfFirstItemWasMoved(itemProvider, spacingProvider, itemTypes, density)
    }

    /**
     * Keeps the same time in view when the content width changes. It scales the offset past the
     * leading spacing of a zoomable first item by the ratio of new to old item width. For example,
     * an offset of 400 with widths 2000 and then 3000 becomes 600. It is skipped before the first
     * layout, when the width is unchanged, for non-zoomable items, and while the offset is still
     * within the spacing.
     */
    internal fun updateScrollPositionIfContentWidthChanged(newContentWidth: Int) {
        val availableWidth = layoutInfo.contentWidth
        if (availableWidth == 0 || availableWidth == newContentWidth) return
        val itemType = itemTypes.getOrNull(firstVisibleItemIndex) ?: return
        if (!zoomableItemTypes.contains(itemType)) return
        val beforeSpacing = getBeforeItemSpacing(firstVisibleItemIndex)
        val prevScrollOffset = firstVisibleItemScrollOffset - beforeSpacing
        if (prevScrollOffset <= 0) return
        val prevAvailableItemWidth = calculateZoomableItemWidth(availableWidth)
        val newAvailableItemWidth = calculateZoomableItemWidth(newContentWidth)
        val correction = prevScrollOffset.toFloat() * newAvailableItemWidth / prevAvailableItemWidth
        scrollPosition.updateScrollOffset(beforeSpacing + correction.roundToInt())
    }

    public companion object {
        public val DefaultZoomLevelRange: ClosedFloatingPointRange<Float> = 1f..288f

        public val DefaultZoomableItemTypes: Set<TimelineItemType.Day.WithRecords> =
            setOf(TimelineItemType.Day.WithRecords)

        /**
         * Saves only the index, offset and zoom level. The range and zoomable types come from the
         * arguments again on restore, and the list order must match the casts in restore.
         */
        public fun Saver(
            zoomLevelRange: ClosedFloatingPointRange<Float>,
            zoomableItemTypes: Set<TimelineItemType.Day>,
        ): Saver<TimelineState, *> = listSaver<TimelineState, Any>(
            save = {
                listOf(
                    it.firstVisibleItemIndex,
                    it.firstVisibleItemScrollOffset,
                    it.zoomLevel,
                )
            },
            restore = {
                TimelineState(
                    initialFirstVisibleItemIndex = it[0] as Int,
                    initialFirstVisibleItemScrollOffset = it[1] as Int,
                    initialZoomLevel = it[2] as Float,
                    zoomLevelRange = zoomLevelRange,
                    zoomableItemTypes = zoomableItemTypes,
                )
            },
        )
    }
}
