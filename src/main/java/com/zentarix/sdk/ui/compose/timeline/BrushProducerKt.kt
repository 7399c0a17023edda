@file:JvmName("BrushProducerKt")

package com.zentarix.sdk.ui.compose.timeline

import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

/**
 * Converts [SingleBrushProducer] into [ListBrushProducer], wrapping the brush in a list.
 */
public fun <R : TimelineRecord> SingleBrushProducer<R>.toListBrushProducer(): ListBrushProducer<R> {
    // Each call wraps the single producer's brush in a one-element list.
    return ListBrushProducer { listOf(invoke(it)) }
}
