/*
 * Turns one measured timeline item, made of horizontally adjacent placeables, into placement.
 * Construction sums the placeable widths. position stores the item offset, then writes each
 * placeable's x and centred y into a flat array, or a sentinel for placeables far off-screen.
 * place then draws every placeable that has no sentinel, shifted by visualOffset. position must
 * run before place, because the array starts at zero.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

import com.zentarix.sdk.ui.compose.timeline.TimelineItemInfo

/** Offset that marks a placeable as not placed. */
private val unspecifiedIntOffset = IntOffset(Int.MIN_VALUE, Int.MIN_VALUE)

internal abstract class TimelineMeasuredItem(
    final override val index: Int,
    private val placeables: List<Placeable>,
    final override val spacingBefore: Int,
    final override val spacingAfter: Int,
    protected val visualOffset: IntOffset,
    protected val startPadding: Int,
    protected val endPadding: Int,
) : TimelineItemInfo {

    // The item start measured from the viewport edge, including spacingBefore; only position
    // changes it.
    final override var offset: Int = 0
        private set
    final override val width: Int
    val widthWithSpacings: Int
    // Two ints per placeable: x at 2*index and y at 2*index+1.
    private val placeableOffsets = IntArray(placeables.size * 2)

    init {
        var widthAccumulator = 0
        repeat(placeables.size) { index ->
            widthAccumulator += placeables[index].width
        }
        width = widthAccumulator
        widthWithSpacings = spacingBefore + width + spacingAfter
    }

    /**
     * Position item in viewport and dismiss placeables, that are out of screen
     *
     * @param offset offset from start edge of viewport.
     * @param layoutWidth the final width size of the containing timeline layout.
     * @param layoutHeight the final height size of the containing timeline layout.
     */
    open fun position(
        offset: Int,
        layoutWidth: Int,
        layoutHeight: Int,
    ) {
        this.offset = offset + spacingBefore
        val visibleOffsetStart = this.offset
        // The item is laid out back from the far edge; with layoutWidth 1000, offset 200 and width
        // 300, the first placeable starts at x 500.
        var placeableOffsetStart = layoutWidth - visibleOffsetStart - width
        // Placeables are kept while they lie within half this range beyond either edge; with no
        // padding and layoutWidth 1000, the right edge must be at least -500 and the left edge
        // below 1500.
        val invisibilityRange = startPadding + layoutWidth + endPadding
        placeables.forEachIndexed { index, placeable ->
            val invisibilityDistance = placeableOffsetStart + placeable.width
            setPlaceableOffset(
                index = index,
                offset = if (invisibilityDistance >= -startPadding - invisibilityRange / 2
                    && placeableOffsetStart < endPadding + layoutWidth + invisibilityRange / 2
                ) {
                    IntOffset(
                        x = placeableOffsetStart,
                        y = Alignment.CenterVertically.align(
                            size = placeable.height,
                            space = layoutHeight,
                        ),
                    )
                } else {
                    unspecifiedIntOffset
                },
            )
            // Each placeable starts where the previous one ends, so they sit side by side.
            placeableOffsetStart += placeable.width
        }
    }

    /**
     * Places item. contains all underlying [Placeable].
     *
     * @param scope [Placeable.PlacementScope] of the
     * measurement-containing timeline layout.
     */
    open fun place(scope: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, placeable ->
            val placeableOffset = getPlaceableOffset(index)
            // Skips placeables that position marked as too far outside the viewport.
            if (placeableOffset != unspecifiedIntOffset) {
                with(scope) {
                    placeable.placeRelativeWithLayer(position = placeableOffset + visualOffset)
                }
            }
        }
    }

    private fun getPlaceableOffset(index: Int): IntOffset {
        return IntOffset(x = placeableOffsets[2 * index], y = placeableOffsets[2 * index + 1])
    }

    private fun setPlaceableOffset(index: Int, offset: IntOffset) {
        placeableOffsets[2 * index] = offset.x
        placeableOffsets[2 * index + 1] = offset.y
    }
}
