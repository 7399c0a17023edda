/*
 * Frames content with top and bottom outline strokes. TimelineBorderBox fixes the height to
 * TimelineDefaults.Height, then draws the border and insets by it, then applies the caller's
 * padding inside that.
 */
@file:JvmName("TimelineBorderKt")

package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TimelineBorderBox(
    modifier: Modifier = Modifier,
    borderWidth: Dp = TimelineDefaults.OutlineWidth,
    borderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier
            .height(TimelineDefaults.Height)
            .timelineBorder(borderWidth, borderColor)
            .padding(contentPadding),
        content = content
    )
}

fun Modifier.timelineBorder(width: Dp, color: Color): Modifier {
    // Draws only top and bottom strokes, with no sides, then pads vertically by the same width so
    // content stays clear of them.
    return drawBehind {
        // Rounding makes the stroke a whole number of pixels.
        val strokePx = width.roundToPx().toFloat()
        // Strokes are centered on their line, so a half-stroke offset keeps each inside the
        // bounds; e.g. a 2px stroke sits at y=1 and y=height-1.
        val halfStroke = strokePx / 2
        // top
        drawLine(
            color = color,
            start = Offset(0f, halfStroke),
            end = Offset(size.width, halfStroke),
            strokeWidth = strokePx
        )
        // bottom
        drawLine(
            color = color,
            start = Offset(0f, size.height - halfStroke),
            end = Offset(size.width, size.height - halfStroke),
            strokeWidth = strokePx
        )
    }.padding(vertical = width)
}
