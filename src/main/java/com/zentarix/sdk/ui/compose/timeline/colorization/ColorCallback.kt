package com.zentarix.sdk.ui.compose.timeline.colorization

import androidx.compose.ui.graphics.Color
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

/**
 * Color callback used by [ColorizationRule].
 */
fun interface ColorCallback<R : TimelineRecord> {

    /**
     * Get color for records
     * @param record record with timeline [R]
     * @return color for timeline records
     */
    fun getColor(record: R): List<Color>
}
