/*
 * Draws time-interval records as vertical-striped rectangles across a composable's width, mapping
 * the window from startInstant over duration onto the horizontal axis. Every public composable
 * ends up as a Spacer carrying one of two timelineRecords modifiers: one takes a brush producer
 * per record, the other takes colorization rules that slice each record into colored parts. Both
 * modifiers do their work inside drawWithCache: they feed visible records into LayerBuilder, build
 * the layers of RecordDrawInfo, and then draw those layers behind the content on every frame.
 * Records, and the slices of each record, must be sorted by start instant, because iteration stops
 * at the first item past the range. A separate placeholder modifier paints one wide band behind
 * the records.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMap
import com.zentarix.sdk.ui.compose.timeline.colorization.ColorizationRule
import com.zentarix.sdk.ui.compose.timeline.colorization.TimelineRecordColoredSlice
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord
import com.zentarix.sdk.ui.compose.timeline.data.endInstant
import com.zentarix.sdk.ui.compose.timeline.internal.minus
import com.zentarix.sdk.ui.compose.timeline.internal.plus
import java.time.Instant
import kotlin.ranges.coerceIn
import kotlin.time.Duration

/**
 * Displays records on the timeline, all drawn with a solid [recordsColor].
 */
@Composable
@NonRestartableComposable
public fun TimelineRecords(
    startInstant: Instant,
    duration: Duration,
    records: List<TimelineRecord>,
    modifier: Modifier = Modifier,
    recordsColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
    minRecordWidth: Dp = Dp.Unspecified,
    minRecordInterval: Dp = Dp.Unspecified,
) {
    // Keyed on the color, so the same producer instance is reused until the color changes.
    val brushProducer = remember(recordsColor) {
        // Every record gets a one-element list, so drawLayer paints each record as a single
        // full-height rectangle.
        ListBrushProducer<TimelineRecord> { listOf(SolidColor(recordsColor)) }
    }
    TimelineRecords(
        startInstant = startInstant,
        duration = duration,
        records = records,
        brushProducer = brushProducer,
        modifier = modifier,
        minRecordWidth = minRecordWidth,
        minRecordInterval = minRecordInterval,
    )
}

/**
 * Displays records on the timeline, all drawn with the same [brush].
 */
@Composable
@NonRestartableComposable
public fun TimelineRecords(
    startInstant: Instant,
    duration: Duration,
    records: List<TimelineRecord>,
    brush: Brush,
    modifier: Modifier = Modifier,
    minRecordWidth: Dp = Dp.Unspecified,
    minRecordInterval: Dp = Dp.Unspecified,
) {
    // Keyed on the brush, so the producer is rebuilt only when a different brush is passed.
    val brushProducer = remember(brush) {
        ListBrushProducer<TimelineRecord> { listOf(brush) }
    }
    TimelineRecords(
        startInstant = startInstant,
        duration = duration,
        records = records,
        brushProducer = brushProducer,
        modifier = modifier,
        minRecordWidth = minRecordWidth,
        minRecordInterval = minRecordInterval,
    )
}

/**
 * Records displayed with [TimelineRecords] function with brush produced by [SingleBrushProducer].
 */
@Composable
@NonRestartableComposable
public fun <R : TimelineRecord> TimelineRecords(
    startInstant: Instant,
    duration: Duration,
    records: List<R>,
    brushProducer: SingleBrushProducer<R>,
    modifier: Modifier = Modifier,
    minRecordWidth: Dp = Dp.Unspecified,
    minRecordInterval: Dp = Dp.Unspecified,
) {
    // The single-brush producer is converted so that this path also ends in the list-producer
    // modifier.
    TimelineRecords(
        startInstant = startInstant,
        duration = duration,
        records = records,
        brushProducer = brushProducer.toListBrushProducer(),
        modifier = modifier,
        minRecordWidth = minRecordWidth,
        minRecordInterval = minRecordInterval,
    )
}

/**
 * Records displayed with [TimelineRecords] function with brush list produced by [ListBrushProducer].
 */
@Composable
public fun <R : TimelineRecord> TimelineRecords(
    startInstant: Instant,
    duration: Duration,
    records: List<R>,
    brushProducer: ListBrushProducer<R>,
    modifier: Modifier = Modifier,
    minRecordWidth: Dp = Dp.Unspecified,
    minRecordInterval: Dp = Dp.Unspecified,
) {
    // The Spacer has no content of its own, so all drawing comes from the modifier, and the
    // modifier chain sets its size.
    Spacer(
        modifier = modifier.timelineRecords(
            startInstant = startInstant,
            duration = duration,
            records = records,
            brushProducer = brushProducer,
            minRecordWidth = minRecordWidth,
            minRecordInterval = minRecordInterval,
        ),
    )
}

/**
 * Records displayed with [TimelineRecords] function colored with [ColorizationRule] list.
 *
 * Use this function when you have multiple colors for each record.
 */
@Composable
public fun <R : TimelineRecord> TimelineRecords(
    startInstant: Instant,
    duration: Duration,
    records: List<R>,
    colorizationRules: List<ColorizationRule<in R>>,
    modifier: Modifier = Modifier,
    minRecordWidth: Dp = Dp.Unspecified,
    minRecordInterval: Dp = Dp.Unspecified,
) {
    Spacer(
        modifier = modifier.timelineRecords(
            startInstant = startInstant,
            duration = duration,
            records = records,
            colorizationRules = colorizationRules,
            minRecordWidth = minRecordWidth,
            minRecordInterval = minRecordInterval,
        ),
    )
}

/**
 * Modifier that displays records on the timeline.
 *
 * Each [TimelineRecord] contains time interval for which it is displayed.
 * Each record is getting individual [Brush] from [ListBrushProducer], which is displayed in the corresponding interval.
 */
public fun <R : TimelineRecord> Modifier.timelineRecords(
    startInstant: Instant,
    duration: Duration,
    records: List<R>,
    brushProducer: ListBrushProducer<R>,
    minRecordWidth: Dp = Dp.Unspecified,
    minRecordInterval: Dp = Dp.Unspecified,
): Modifier = drawWithCache {
    // With a zero or negative duration, or a zero width or height, no records are built and only
    // the content is drawn.
    if (!duration.isPositive() || size.minDimension == 0f) {
        return@drawWithCache drawContentWithoutRecords()
    }

    // One builder collects the whole layer for the current cache pass. It is recreated whenever
    // the cache is rebuilt, for example on a size change, because it takes the current width.
    val layerBuilder =
        LayerBuilder(startInstant, duration, size.width, minRecordWidth, minRecordInterval, this)
    // The visible window is half-open: a record is included only if it ends after the start and
    // starts before this end.
    val timelineEndInstant = startInstant + duration
    // The brush producer is called once per visible record when the cache is built, not on every
    // frame.
    records.forEachInRange(startInstant, timelineEndInstant) { record ->
        layerBuilder.append(record.startInstant, record.duration, brushProducer(record))
    }
    val drawInfoLayer = layerBuilder.build()

    // The built layer is reused on each frame until drawWithCache invalidates its cache.
    return@drawWithCache onDrawBehind {
        drawLayer(drawInfoLayer)
    }
}

/**
 * Modifier that displays records with multiple colors on the timeline.
 * Color of each record can be determined by [ColorizationRule].
 *
 * Each [TimelineRecord] contains time interval for which it is displayed.
 */
public fun <R : TimelineRecord> Modifier.timelineRecords(
    startInstant: Instant,
    duration: Duration,
    records: List<R>,
    colorizationRules: List<ColorizationRule<in R>>,
    minRecordWidth: Dp = Dp.Unspecified,
    minRecordInterval: Dp = Dp.Unspecified,
): Modifier = drawWithCache {
    // The same early exit as the brush-producer modifier, so an empty window draws only the
    // content.
    if (!duration.isPositive() || size.minDimension == 0f) {
        return@drawWithCache drawContentWithoutRecords()
    }

    // One layer per colorization rule.
    val layerBuilders = colorizationRules.fastMap {
        // The builder index matches the rule index. Layers are later drawn in rule order, so
        // slices from later rules paint over those from earlier rules.
        LayerBuilder(startInstant, duration, size.width, minRecordWidth, minRecordInterval, this)
    }

    colorizationRules.fastForEach { colorizationRule ->
        if (colorizationRule is ColorizationRule.TimeBased) {
            // TimeBased rules are reset at the start of each cache pass, so nothing from a
            // previous pass carries into this one.
            colorizationRule.reset()
        }
    }

    val timelineEndInstant = startInstant + duration
    records.forEachInRange(startInstant, timelineEndInstant) { record ->
        colorizationRules.fastForEachIndexed { ruleIndex, colorizationRule ->
            val layerBuilder = layerBuilders[ruleIndex]
            /**
             * The slices returned by a rule must be sorted by start. forEachInRecord skips slices
             * that end at or before the record start and stops at the first slice that starts at
             * or after the record end.
             */
            colorizationRule.getColoredSlices(record).forEachInRecord(record) { slice ->
                val st = slice.startInstant.coerceIn(record.startInstant, record.endInstant)
                val d = (slice.endInstant.coerceIn(record.startInstant, record.endInstant) - st)
                layerBuilder.append(
                    st,
                    d,
                    slice.colors.map { SolidColor(it) },
                )
            }
        }
    }

    // Builds one layer per rule; an empty rule list produces no layers and draws nothing.
    val drawInfoLayers = layerBuilders.fastMap { it.build() }

    return@drawWithCache onDrawBehind {
        // Layers are drawn in list order, so each one paints over the layers before it.
        drawInfoLayers.forEach { drawInfoLayer: List<RecordDrawInfo> ->
            drawLayer(drawInfoLayer)
        }
    }
}

/**
 * Used when there is nothing to draw; it still draws the content so the modifier does not hide it.
 */
private fun CacheDrawScope.drawContentWithoutRecords(): DrawResult {
    return onDrawWithContent { drawContent() }
}

// Records are expected to be sorted by start instant, so iteration stops at the first one past the range.
private inline fun <R : TimelineRecord> List<R>.forEachInRange(
    startInstant: Instant,
    endInstant: Instant,
    block: (record: R) -> Unit,
) {
    // The return is non-local, so it ends the whole function. For a window from 10:00 to 11:00, a
    // record from 9:50 to 10:05 is passed on, a record from 9:30 to 10:00 is skipped, and a record
    // starting at 11:00 stops the loop.
    fastForEach { record ->
        if (record.startInstant >= endInstant) return
        if (record.endInstant > startInstant) {
            block(record)
        }
    }
}

/**
 * Applies the same sorted early-stop filter as forEachInRange, with the record's own start and end
 * as the bounds.
 */
private inline fun List<TimelineRecordColoredSlice>.forEachInRecord(
    record: TimelineRecord,
    block: (slice: TimelineRecordColoredSlice) -> Unit,
) {
    fastForEach { slice ->
        if (slice.startInstant >= record.endInstant) return
        if (slice.endInstant > record.startInstant) {
            block(slice)
        }
    }
}

private fun DrawScope.drawLayer(drawInfoLayer: List<RecordDrawInfo>) {
    drawInfoLayer.fastForEach { drawInfo ->
        val brushesHeight = size.height / drawInfo.brushes.size
        drawInfo.brushes.fastForEachIndexed { i, brush ->
            drawRect(
                brush = brush,
                topLeft = Offset(drawInfo.left, i * brushesHeight),
                size = Size(drawInfo.width, brushesHeight),
            )
        }
    }
}

/**
 * The horizontal extent of a record in pixels, taken from the left and right values stored by
 * LayerBuilder.
 */
private val RecordDrawInfo.width: Float
    get() = right - left

/**
 * Displays the records placeholder on the timeline with a solid [recordsPlaceholderColor].
 */
@Composable
@NonRestartableComposable
public fun TimelineRecordsPlaceholder(
    modifier: Modifier = Modifier,
    recordsPlaceholderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
) {
    // Wraps the color in a SolidColor and defers to the brush overload.
    TimelineRecordsPlaceholder(
        brush = SolidColor(recordsPlaceholderColor),
        modifier = modifier,
    )
}

/**
 * Records placeholders displayed with [TimelineRecordsPlaceholder] function.
 */
@Composable
public fun TimelineRecordsPlaceholder(
    brush: Brush,
    modifier: Modifier = Modifier,
) {
    // The Spacer only carries the placeholder modifier and draws no content of its own.
    Spacer(
        modifier = modifier.timelineRecordsPlaceholder(
            brush = brush,
        ),
    )
}

/**
 * Modifier that displays records placeholder on the timeline.
 *
 * Use this function when you need to display placeholders that will be put behind records on the timeline.
 */
public fun Modifier.timelineRecordsPlaceholder(
    brush: Brush,
): Modifier = drawBehind {
    // Extends far beyond both horizontal bounds.
    drawRect(
        brush = brush,
        topLeft = Offset(-PlaceholderOuterWidth, 0f),
        size = Size(size.width + 2 * PlaceholderOuterWidth, size.height),
    )
}

/**
 * Pixel margin added on each side of the placeholder rectangle, so it spans from -1e9 to width +
 * 1e9. How much of it shows depends on clipping by the enclosing layout.
 */
private const val PlaceholderOuterWidth = 1e9f
