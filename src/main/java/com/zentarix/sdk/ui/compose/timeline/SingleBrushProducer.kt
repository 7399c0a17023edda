package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.graphics.Brush
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

/**
 * Produces a single [Brush] for the given record.
 */
fun interface SingleBrushProducer<R : TimelineRecord> : (R) -> Brush
