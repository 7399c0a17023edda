package com.zentarix.sdk.ui.compose.timeline

/**
 * A scope for the timeline zoomable item type.
 */
interface TimelineZoomableItemScope {
    /**
     * Returns the number of chunks for the current item.
     */
    val chunksCount: Int
}
