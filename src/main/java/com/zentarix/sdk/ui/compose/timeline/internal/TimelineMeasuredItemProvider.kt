/*
 * Measures one timeline entry at a time inside a lazy layout pass and hands the results to
 * subclass factories that build the final measured items. getAndMeasureItem looks up the entry's
 * type and routes day entries and load-state entries to separate paths. A day entry measures its
 * date label first, because the label's width and spacing set the smallest width the day content
 * may take. Zoomable days instead measure one fixed-width child per chunk. Every path checks the
 * number of emitted children and that the spacings are not negative, failing with
 * IllegalArgumentException otherwise.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.zentarix.sdk.ui.compose.timeline.TimelineItemKey
import com.zentarix.sdk.ui.compose.timeline.TimelineItemType
import com.zentarix.sdk.ui.compose.timeline.TimelineSpacingProvider
import com.zentarix.sdk.ui.compose.timeline.TimelineSpacingValues
import com.zentarix.sdk.ui.compose.timeline.getDateLabelSpacing
import com.zentarix.sdk.ui.compose.timeline.getItemSpacing

internal abstract class TimelineMeasuredItemProvider(
    private val measureScope: LazyLayoutMeasureScope,
    private val contentConstraints: Constraints,
    private val itemProvider: TimelineItemProvider,
    private val spacingProvider: TimelineSpacingProvider,
    private val itemTypes: List<TimelineItemType>,
    private val zoomableItemTypes: Set<TimelineItemType.Day>,
    private val zoomableItemChunkWidth: Int,
    private val zoomableItemChunksCount: Int,
) {
    /**
     * Computed on each read; with a chunk width of 40 and 5 chunks a zoomable day spans 200 px.
     */
    private val zoomableItemWidth: Int get() = zoomableItemChunkWidth * zoomableItemChunksCount

    /**
     * Only the height is bounded, so load-state content may take any width, from zero up to
     * unbounded.
     */
    private val loadStateItemConstraints: Constraints = Constraints(maxHeight = contentConstraints.maxHeight)

    /**
     * The index must be valid for itemTypes; the same index is also passed to the item provider
     * and the spacing provider.
     */
    fun getAndMeasureItem(index: Int): TimelineMeasuredItem {
        val itemType = itemTypes[index]

        return when (itemType) {
            is TimelineItemType.Day -> getAndMeasureDayItem(index, itemType)
            is TimelineItemType.LoadState -> getAndMeasureLoadStateItem(index, itemType)
        }
    }

    private fun getAndMeasureDayItem(index: Int, itemType: TimelineItemType.Day): TimelineMeasuredDayItem = with(measureScope) {
        val isZoomableItem = itemType in zoomableItemTypes
        val dateLabelSpacing = validatedDateLabelSpacing(index)
        val dateLabelSpacingBefore = dateLabelSpacing.before.roundToPx()
        val dateLabelSpacingAfter = dateLabelSpacing.after.roundToPx()
        val dateLabelSpacingHorizontal = dateLabelSpacingBefore + dateLabelSpacingAfter
        // The label is measured before the day content, since its width feeds the day's minimum
        // width below.
        val dateLabelPlaceable = measureDateLabel(measureScope, index, isZoomableItem, dateLabelSpacingHorizontal)

        // For a static day, a 60 px label with 8 px spacing on each side forces the content to be
        // at least 76 px wide; zoomable days ignore this value.
        val placeables = measureDayItem(measureScope, index, isZoomableItem, minWidth = dateLabelPlaceable.width + dateLabelSpacingHorizontal)

        // The cast assumes the provider's key at this index is a day key; any other key type
        // throws ClassCastException.
        val key = itemProvider.getPublicKey(index) as TimelineItemKey.Day
        val itemSpacing = validatedItemSpacing(index)

        createDayItem(
            index = index,
            key = key,
            type = itemType,
            isZoomable = isZoomableItem,
            placeables = placeables,
            spacingBefore = itemSpacing.before.roundToPx(),
            spacingAfter = itemSpacing.after.roundToPx(),
            dateLabelPlaceable = dateLabelPlaceable,
            dateLabelSpacingBefore = dateLabelSpacingBefore,
            dateLabelSpacingAfter = dateLabelSpacingAfter,
        )
    }

    private fun getAndMeasureLoadStateItem(index: Int, itemType: TimelineItemType.LoadState): TimelineMeasuredLoadStateItem = with(measureScope) {
        val placeables = measureLoadStateItem(measureScope, index)

        val key = itemProvider.getPublicKey(index) as TimelineItemKey.LoadState
        val itemSpacing = validatedItemSpacing(index)
        val itemSpacingBefore = itemSpacing.before.roundToPx()
        val itemSpacingAfter = itemSpacing.after.roundToPx()

        createLoadStateItem(
            index = index,
            key = key,
            type = itemType,
            placeables = placeables,
            spacingBefore = itemSpacingBefore,
            spacingAfter = itemSpacingAfter,
        )
    }

    private fun measureDateLabel(measureScope: LazyLayoutMeasureScope, index: Int, isZoomableItem: Boolean, totalSpacing: Int) = with(measureScope) {
        val measurables = measure(
            index = itemProvider.getDateLabelIndex(index),
            constraints = Constraints(
                maxWidth = if (isZoomableItem) {
                    // The label has to fit inside the whole zoomable span minus its own spacing:
                    // 200 - 16 = 184, then limited to the range 0 to the content's max width, so a
                    // 150 px viewport gives 150.
                    val definedZoomableItemWidth = zoomableItemWidth - totalSpacing
                    definedZoomableItemWidth.coerceIn(0, contentConstraints.maxWidth)
                } else contentConstraints.maxWidth,
                maxHeight = contentConstraints.maxHeight,
            ),
        )

        // Callers rely on a single label placeable, which this check and single() guarantee.
        require(measurables.size == 1) { "Date label content should emit exactly one child." }

        return@with measurables.single()
    }

    private fun measureDayItem(measureScope: LazyLayoutMeasureScope, index: Int, isZoomableItem: Boolean, minWidth: Int) = with(measureScope) {
        val placeables = measure(
            index = itemProvider.getItemIndex(index),
            constraints = if (isZoomableItem) Constraints.fixed(
                width = zoomableItemChunkWidth,
                height = contentConstraints.maxHeight,
            ) else Constraints(
                minWidth = minWidth,
                minHeight = 0,
                maxHeight = contentConstraints.maxHeight,
            ),
        )

        // A zoomable day must emit one child per chunk, so its placeables can fill the zoomable
        // width.
        if (isZoomableItem) {
            require(placeables.size == zoomableItemChunksCount) { "Zoomable day content should emit exactly $zoomableItemChunksCount children." }
        } else {
            require(placeables.size == 1) { "Static day content should emit exactly one child." }
        }

        placeables
    }

    private fun measureLoadStateItem(measureScope: LazyLayoutMeasureScope, index: Int) = with(measureScope) {
        val placeables = measure(
            index = itemProvider.getItemIndex(index),
            constraints = loadStateItemConstraints,
        )

        require(placeables.size == 1) { "LoadState content should emit exactly one child." }

        placeables
    }

    private fun validatedItemSpacing(index: Int): TimelineSpacingValues {
        val itemSpacing = spacingProvider.getItemSpacing(itemTypes, index)

        // Negative spacing is rejected here, before roundToPx turns it into pixel offsets.
        require(itemSpacing.before >= 0.dp && itemSpacing.after >= 0.dp) { "Spacing must be non-negative" }

        return itemSpacing
    }

    private fun validatedDateLabelSpacing(index: Int): TimelineSpacingValues {
        val itemSpacing = spacingProvider.getDateLabelSpacing(itemTypes, index)

        require(itemSpacing.before >= 0.dp && itemSpacing.after >= 0.dp) { "Spacing must be non-negative" }

        return itemSpacing
    }

    /**
     * Implementations receive pixel values that are already measured and validated, and they
     * produce the final day item.
     */
    abstract fun createDayItem(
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
    ): TimelineMeasuredDayItem

    /**
     * This factory gets no offset or padding arguments, although the load-state item's constructor
     * needs them, so implementations have to supply those values.
     */
    abstract fun createLoadStateItem(
        index: Int,
        key: TimelineItemKey.LoadState,
        type: TimelineItemType.LoadState,
        placeables: List<Placeable>,
        spacingBefore: Int,
        spacingAfter: Int,
    ): TimelineMeasuredLoadStateItem
}
