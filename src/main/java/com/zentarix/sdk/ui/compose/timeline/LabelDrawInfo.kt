/*
 * Holds a laid-out text label and the top-left offset where it is drawn.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

internal data class LabelDrawInfo(
    val topLeft: Offset,
    val textLayoutResult: TextLayoutResult
)
