package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.IntSize

/**
 * An empty [TimelineLayoutInfo] with no visible items, zero offsets and zero viewport size.
 * */
@Immutable
internal object EmptyTimelineLayoutInfo : TimelineLayoutInfo {
    /**
     * Empty list and zero counts, offsets, sizes and padding, so one shared object describes a
     * timeline with nothing laid out.
     */
    override val visibleItemsInfo: List<TimelineItemInfo> = emptyList()
    override val totalItemsCount: Int = 0
    override val viewportStartOffset: Int = 0
    override val viewportEndOffset: Int = 0
    override val viewportSize: IntSize = IntSize.Zero
    override val beforeContentPadding: Int = 0
    override val afterContentPadding: Int = 0
}
