package com.zentarix.sdk.ui.compose.timeline.colorization

import androidx.compose.ui.graphics.Color
import java.time.Instant

/**
 * Slice of a timeline record which will have a unique color.
 *
 * @property startInstant start instant of a slice.
 * @property endInstant end instant of a slice.
 * @property colors colors of a slice.
 */
data class TimelineRecordColoredSlice(
    val startInstant: Instant,
    val endInstant: Instant,
    val colors: List<Color>,
)
