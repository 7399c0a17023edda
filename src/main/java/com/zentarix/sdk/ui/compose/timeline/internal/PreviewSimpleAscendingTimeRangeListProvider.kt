/*
 * Returns a one-element list holding a preview time range that is built afresh on each call.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

internal object PreviewSimpleAscendingTimeRangeListProvider : () -> List<PreviewSimpleAscendingTimeRange> {
    override fun invoke(): List<PreviewSimpleAscendingTimeRange> =
        listOf(PreviewSimpleAscendingTimeRange())
}
