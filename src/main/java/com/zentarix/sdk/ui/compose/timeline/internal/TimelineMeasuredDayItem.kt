/*
 * Extends a measured timeline day item with a date label that is positioned after the base
 * placeables and drawn on top of them with the same visualOffset. While the item spans the
 * layout's left edge, the label's x holds it at that edge. Otherwise the label stays inside the
 * item, between the given spacings.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

import com.zentarix.sdk.ui.compose.timeline.TimelineItemInfo
import com.zentarix.sdk.ui.compose.timeline.TimelineItemKey
import com.zentarix.sdk.ui.compose.timeline.TimelineItemType

internal class TimelineMeasuredDayItem(
    index: Int,
    override val key: TimelineItemKey.Day,
    override val type: TimelineItemType.Day,
    override val isZoomable: Boolean,
    placeables: List<Placeable>,
    spacingBefore: Int,
    spacingAfter: Int,
    private val dateLabelPlaceable: Placeable,
    private val dateLabelSpacingBefore: Int,
    private val dateLabelSpacingAfter: Int,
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
), TimelineItemInfo.Day {
    private var dateLabelPlaceableOffset: IntOffset = IntOffset.Zero

    override fun position(offset: Int, layoutWidth: Int, layoutHeight: Int) {
        super.position(offset, layoutWidth, layoutHeight)
        // The item's left edge plus dateLabelSpacingAfter, which is the smallest x the label may
        // take.
        val startDefaultPosition = layoutWidth - this.offset - width + dateLabelSpacingAfter
        // Clamps 0 between the bounds and puts the label at the bottom; with layoutWidth 1000,
        // offset 900, width 500, spacings 10 and a label 100 wide, min is -390 and max is -10, so
        // x is -10. coerceAtLeast keeps max from falling below min when the label is wider than
        // the item, a range that coerceIn would reject.
        dateLabelPlaceableOffset = IntOffset(
            x = 0.coerceIn(
                minimumValue = startDefaultPosition,
                maximumValue = (layoutWidth - this.offset - dateLabelSpacingBefore - dateLabelPlaceable.width).coerceAtLeast(startDefaultPosition),
            ),
            y = layoutHeight - dateLabelPlaceable.height,
        )
    }

    override fun place(scope: Placeable.PlacementScope) {
        super.place(scope)
        with(scope) {
            dateLabelPlaceable.placeRelativeWithLayer(position = dateLabelPlaceableOffset + visualOffset)
        }
    }
}
