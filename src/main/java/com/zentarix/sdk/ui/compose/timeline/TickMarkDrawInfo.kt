/*
 * Describes one line segment by its start and end points and stroke width.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.geometry.Offset

internal data class TickMarkDrawInfo(
    val start: Offset,
    val end: Offset,
    val width: Float,
)
