/*
 * Maps any preview time range to the same one-color list, yellow, whatever the range's bounds.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.ui.graphics.Color

internal object PreviewSimpleAscendingRangeColors : (PreviewSimpleAscendingTimeRange) -> List<Color> {
    override fun invoke(timeRange: PreviewSimpleAscendingTimeRange): List<Color> =
        listOf(Color.Yellow)
}
