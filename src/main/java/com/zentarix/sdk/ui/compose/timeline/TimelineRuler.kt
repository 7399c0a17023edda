/*
 * Draws a time ruler of vertical tick marks and text labels behind a Box's content, for a time
 * span that begins at startTime and lasts for duration. Both composables pass all their arguments
 * to the timelineRuler modifier. Inside drawWithCache, that modifier gets a TimelineRulerSpec from
 * specProvider using the density, the width and the duration. It then aligns the first tick to a
 * step boundary counted from midnight and builds every line and label once per cache pass. At draw
 * time it paints the ruler first and the content after it. timelineRulerSpec builds a spec from a
 * Config that its init block fills in.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import com.zentarix.sdk.ui.compose.timeline.internal.minus
import com.zentarix.sdk.ui.compose.timeline.internal.plus
import com.zentarix.sdk.ui.compose.timeline.internal.rem
import com.zentarix.sdk.ui.compose.timeline.internal.sign
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Draws timeline ruler under the [content] according to the [startTime] and the [duration]. */
@Composable
public fun TimelineRulerBox(
    modifier: Modifier = Modifier,
    startTime: LocalTime = LocalTime.MIDNIGHT,
    duration: Duration = 1.toDuration(DurationUnit.DAYS),
    tickMarkColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    labelColor: Color = MaterialTheme.colors.onSurface,
    labelStyle: TextStyle = MaterialTheme.typography.overline,
    labelFormatter: DateTimeFormatter = TimelineDefaults.tickMarkLabelFormatter(),
    textMeasurer: TextMeasurer = rememberTextMeasurer(),
    specProvider: (Density, width: Float, duration: Duration) -> TimelineRulerSpec =
        TimelineDefaults.rulerSpecProvider(labelStyle, labelFormatter, textMeasurer),
    drawLastAdjacentTickMark: Boolean = startTime + duration == LocalTime.MIDNIGHT,
    content: @Composable BoxScope.() -> Unit,
) {
    // Content is centered over the ruler, which the modifier draws across the Box's full width.
    Box(
        modifier = modifier
            .timelineRuler(
                startTime = startTime,
                duration = duration,
                tickMarkColor = tickMarkColor,
                labelColor = labelColor,
                labelStyle = labelStyle,
                labelFormatter = labelFormatter,
                drawLastAdjacentTickMark = drawLastAdjacentTickMark,
                textMeasurer = textMeasurer,
                specProvider = specProvider,
            ),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/** Draws timeline ruler according to the [startTime] and the [duration]. */
@Composable
public fun TimelineRulerBox(
    modifier: Modifier = Modifier,
    startTime: LocalTime = LocalTime.MIDNIGHT,
    duration: Duration = 1.toDuration(DurationUnit.DAYS),
    tickMarkColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    labelColor: Color = MaterialTheme.colors.onSurface,
    labelStyle: TextStyle = MaterialTheme.typography.overline,
    labelFormatter: DateTimeFormatter = TimelineDefaults.tickMarkLabelFormatter(),
    textMeasurer: TextMeasurer = rememberTextMeasurer(),
    specProvider: (Density, width: Float, duration: Duration) -> TimelineRulerSpec =
        TimelineDefaults.rulerSpecProvider(labelStyle, labelFormatter, textMeasurer),
    drawLastAdjacentTickMark: Boolean = startTime + duration == LocalTime.MIDNIGHT,
) {
    // This overload has no content slot, so the Box shows only the ruler and takes its size from
    // the modifier alone.
    Box(
        modifier = modifier
            .timelineRuler(
                startTime = startTime,
                duration = duration,
                tickMarkColor = tickMarkColor,
                labelColor = labelColor,
                labelStyle = labelStyle,
                labelFormatter = labelFormatter,
                drawLastAdjacentTickMark = drawLastAdjacentTickMark,
                textMeasurer = textMeasurer,
                specProvider = specProvider,
            ),
    )
}

/** Draws [TimelineRulerSpec] on this component layer according to the [startTime] and the [duration]. */
public fun Modifier.timelineRuler(
    startTime: LocalTime,
    duration: Duration,
    tickMarkColor: Color,
    labelColor: Color,
    labelStyle: TextStyle,
    labelFormatter: DateTimeFormatter,
    textMeasurer: TextMeasurer,
    drawLastAdjacentTickMark: Boolean,
    specProvider: (Density, width: Float, duration: Duration) -> TimelineRulerSpec,
): Modifier = this.drawWithCache {
    // A duration that is zero or negative, or a layout with zero width or height, skips the ruler.
    // This also keeps the later divisions by duration away from zero.
    if (duration.isPositive() && size.minDimension != 0f) {
        val spec = specProvider(this, size.width, duration)
        val step = spec.stepDuration
        // This is how far startTime lies past a multiple of step counted from midnight. For
        // example, 09:10 with a 30 min step gives 550 min % 30 min = 10 min.
        val stepRelativeToMidnight = (startTime - LocalTime.MIDNIGHT) % step
        val firstTickCorrection = (if (stepRelativeToMidnight == Duration.ZERO ||
            stepRelativeToMidnight.sign != step.sign
        ) {
            -stepRelativeToMidnight
        } else {
            // This moves forward to the next step boundary. With the example above, 30 − 10 = 20
            // min, so the first tick falls at 09:30. When startTime is already aligned, the
            // correction is zero.
            step - stepRelativeToMidnight
        })
        val firstTickTime = startTime + firstTickCorrection
        // Dividing one Duration by another gives a Double fraction, which is scaled to pixels. For
        // example, a 30 min step over 24 h on a 1440 px width gives 30 px.
        val tickStep = (step / duration * size.width).toFloat()
        // With the example, 20 min / 1440 min × 1440 px puts the first tick at x = 20 px.
        val firstTickPosition = (firstTickCorrection / duration * size.width).toFloat()
        // This counts the ticks from the first one up to, but not including, the end of the span.
        // For example, (1440 − 20) / 30 = 47.33 rounds up to 48 ticks, at x = 20, 50, …, 1430.
        val tickMarksCount = ceil((duration - firstTickCorrection) / step).toInt()
        // When the steps fill the remaining span exactly, one more tick would fall on the right
        // edge, at x = width. It is added only when drawLastAdjacentTickMark is true. For example,
        // midnight with 24 h and 30 min steps gives 48 + 1 = 49 lines.
        val drawnTickMarksCount =
            if (drawLastAdjacentTickMark && step * tickMarksCount == duration - firstTickCorrection) {
                tickMarksCount + 1
            } else {
                tickMarksCount
            }
        // No tick falls inside the span, so only the content is drawn.
        if (drawnTickMarksCount == 0) {
            drawContentWithoutRuler()
        } else {
            // Text is measured here in the cache block rather than in the draw lambda, so layouts
            // are reused across redraws until the cache is rebuilt.
            val info = List(drawnTickMarksCount) { index ->
                val tickMarkTime = firstTickTime + (step * index)
                val tickMarkSpec = spec.getTickMarkSpecAt(tickMarkTime)
                val tickMarkOffset = firstTickPosition + (tickStep * index)
                val lineTopLeft = Offset(tickMarkOffset, 0f)
                // Each line runs down from the top edge by the tick mark's length, converted to
                // pixels with the current density.
                val lineBottomRight = Offset(tickMarkOffset, tickMarkSpec.length.toPx())
                val tickMarkDrawInfo = TickMarkDrawInfo(
                    start = lineTopLeft,
                    end = lineBottomRight,
                    width = tickMarkSpec.width.toPx(),
                )
                val labelSpec = spec.getLabelSpecAt(tickMarkTime)
                // A tick gets no label when the spec returns none for its time, or when it is the
                // extra right-edge tick at index tickMarksCount.
                val labelDrawInfo = if (labelSpec == null || index >= tickMarksCount) {
                    // don't draw the last one, because it's only for lines
                    null
                } else {
                    val label = labelFormatter.format(tickMarkTime)
                    val layout =
                        textMeasurer.measure(text = label, style = labelStyle, maxLines = 1)
                    // Aligning the label's width inside zero space gives its x shift relative to
                    // the tick line.
                    val labelOffsetX = labelSpec.horizontalAlignment
                        .align(layout.size.width, 0, layoutDirection)
                    val topLeft = Offset(
                        x = labelOffsetX.toFloat(),
                        y = labelSpec.verticalIndent.toPx(),
                    )
                    // The label is placed relative to the bottom end of the tick line, moved down
                    // by verticalIndent.
                    LabelDrawInfo(
                        topLeft = tickMarkDrawInfo.end + topLeft,
                        textLayoutResult = layout,
                    )
                }
                TimelineRulerDrawInfo(tickMarkDrawInfo, labelDrawInfo)
            }
            onDrawWithContent {
                // the ruler is drawn under the content
                info.forEach { drawInfo ->
                    drawLine(
                        tickMarkColor,
                        drawInfo.tickMark.start,
                        drawInfo.tickMark.end,
                        drawInfo.tickMark.width,
                    )
                    drawInfo.label?.let { label ->
                        drawText(label.textLayoutResult, labelColor, label.topLeft)
                    }
                }
                drawContent()
            }
        }
    } else {
        drawContentWithoutRuler()
    }
}

/**
 * Shared fallback for both no-ruler cases. It still returns a DrawResult, which drawWithCache
 * requires, and that result draws only the content.
 */
private fun CacheDrawScope.drawContentWithoutRuler(): DrawResult = onDrawWithContent { drawContent() }

/** Allow specify user-defined function just shorter */
public fun timelineRulerSpec(
    stepDuration: Duration,
    defaultTickMarkSpec: TimelineRulerSpec.TickMarkSpec,
    init: TimelineRulerSpec.Config.() -> Unit,
): TimelineRulerSpec = TimelineRulerSpec(TimelineRulerSpec.Config(stepDuration, defaultTickMarkSpec).apply(init))
