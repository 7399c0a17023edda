/*
 * Maps a timeline record to the list of brushes that paint it.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.graphics.Brush

import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

fun interface ListBrushProducer<in R : TimelineRecord> : (R) -> List<Brush>
