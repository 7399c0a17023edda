/*
 * Holds the outcome of one timeline measure pass. Width, height, alignment lines and placement are
 * delegated to the wrapped MeasureResult, and the same object exposes that pass as
 * TimelineLayoutInfo, with scroll flags, consumed scroll and the visible items.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.IntSize

import com.zentarix.sdk.ui.compose.timeline.TimelineItemInfo
import com.zentarix.sdk.ui.compose.timeline.TimelineLayoutInfo

internal class TimelineMeasureResult(
    val firstVisibleItem: TimelineMeasuredItem?,
    val canScrollForward: Boolean,
    val canScrollBackward: Boolean,
    val consumedScroll: Float,
    measureResult: MeasureResult,
    override val visibleItemsInfo: List<TimelineItemInfo>,
    override val totalItemsCount: Int,
    override val viewportStartOffset: Int,
    override val viewportEndOffset: Int,
    override val beforeContentPadding: Int,
    override val afterContentPadding: Int,
) : MeasureResult by measureResult, TimelineLayoutInfo {

    /**
     * Built from the delegated width and height, so it always equals the measured layout size.
     */
    override val viewportSize: IntSize get() = IntSize(width = width, height = height)
}
