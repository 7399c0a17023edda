/*
 * Turns timed records into horizontal pixel segments for one timeline layer, fed through append
 * and collected by build. Each record is placed by scaling its offset and length against the
 * builder's start instant, duration and width. One pending segment in mutableDrawInfo is extended,
 * split or flushed as each record arrives, so a record is compared only with the segment before
 * it.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.zentarix.sdk.ui.compose.timeline.internal.minus

import java.time.Instant

import kotlin.time.Duration

internal class LayerBuilder(
    private val startInstant: Instant,
    private val duration: Duration,
    private val width: Float,
    minRecordWidthDp: Dp = Dp.Unspecified,
    minRecordIntervalDp: Dp = Dp.Unspecified,
    density: Density
) {
    /**
     * Unspecified gives no minimum, Hairline one pixel; other values convert from dp.
     */
    val minRecordWidth: Float = with(density) {
        when (minRecordWidthDp) {
            Dp.Unspecified -> 0f
            Dp.Hairline -> 1f
            else -> minRecordWidthDp.toPx()
        }
    }
    val minRecordInterval: Float = with(density) {
        when (minRecordIntervalDp) {
            Dp.Unspecified -> 0f
            Dp.Hairline -> 1f
            else -> minRecordIntervalDp.toPx()
        }
    }

    private val drawInfos = mutableListOf<RecordDrawInfo>()
    private val mutableDrawInfo = MutableRecordDrawInfo()

    fun append(
        recordStartInstant: Instant,
        recordDuration: Duration,
        recordBrushes: List<Brush>
    ) {
        val recordWidth = (width * (recordDuration / this.duration)).toFloat()
        // Half the shortfall below the minimum, so a widened record grows equally on both sides; a
        // 10 px record with a 20 px minimum gets delta 5.
        val delta = ((minRecordWidth - recordWidth) / 2).coerceAtLeast(0f)
        val left = (width * ((recordStartInstant - startInstant) / duration)).toFloat() - delta
        val right = left + recordWidth.coerceAtLeast(minRecordWidth)

        // A new segment starts when none is pending or the gap to the pending one reaches
        // minRecordInterval.
        if (mutableDrawInfo.brushes == null
            || left - mutableDrawInfo.right >= minRecordInterval
        ) {
            if (mutableDrawInfo.brushes != null) {
                drawInfos += mutableDrawInfo.toRecordDrawInfo()
            }
            mutableDrawInfo.left = left
            mutableDrawInfo.brushes = recordBrushes
            mutableDrawInfo.right = right
        } else if (recordBrushes != mutableDrawInfo.brushes) {
            // Overlapping or too close records with different brushes split at the midpoint of the gap
            val borderMark = (mutableDrawInfo.right + left) / 2
            mutableDrawInfo.right = borderMark
            drawInfos += mutableDrawInfo.toRecordDrawInfo()
            mutableDrawInfo.left = borderMark
            mutableDrawInfo.brushes = recordBrushes
            mutableDrawInfo.right = right
        } else {
            // Same brushes and too close, so the pending segment just grows, keeping its furthest
            // right edge.
            mutableDrawInfo.right = maxOf(mutableDrawInfo.right, right)
        }
    }

    fun build(): List<RecordDrawInfo> {
        // Flushes the segment still pending after the last append.
        if (mutableDrawInfo.brushes != null) {
            drawInfos += mutableDrawInfo.toRecordDrawInfo()
        }
        return drawInfos
    }

    private fun MutableRecordDrawInfo.toRecordDrawInfo(): RecordDrawInfo {
        return RecordDrawInfo(
            left = left,
            right = right,
            brushes = brushes!!
        )
    }

    private data class MutableRecordDrawInfo(
        var left: Float = 0f,
        var right: Float = 0f,
        var brushes: List<Brush>? = null
    )
}
