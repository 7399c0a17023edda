/*
 * Bundles a horizontal left-to-right span with the brushes drawn across it.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.graphics.Brush

internal data class RecordDrawInfo(
    val left: Float,
    val right: Float,
    val brushes: List<Brush>,
)
