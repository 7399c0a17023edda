/*
 * Draws the content for one day of the zoomable timeline. A time ruler spans the day's start time
 * and duration, and that day's records are laid over it when any exist. The records layer gets the
 * same start and duration as the ruler, so both share one time axis.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.TimelineDay
import com.zentarix.sdk.ui.compose.timeline.TimelineRecords
import com.zentarix.sdk.ui.compose.timeline.TimelineRulerBox
import com.zentarix.sdk.ui.compose.timeline.TimelineZoomableItemScope

import java.time.LocalDate
import java.time.LocalTime

import kotlin.time.Duration

import ru.telvolin.design.compose.Granat
import ru.telvolin.design.compose.colors.palette.textSecondary

/**
 * Draws the [TimelineDay] item for a single calendar day: a [TimelineRulerBox] with the day
 * records [TimelineRecords] layer on top.
 */
internal class TimelineZoomableContent(
    private val timelineItems: ZentarixTimelineItems,
    private val component: TimelineComponent,
) {
    @Composable
    operator fun invoke(
        scope: TimelineZoomableItemScope,
        date: LocalDate,
    ) {
        // Records are looked up once per composition, outside the day lambda, so the ruler content
        // captures the list rather than querying it again.
        val dayRecords = timelineItems.getRecords(date)

        // TimelineDay supplies the start time and duration of the drawn span. The same two values
        // feed both the ruler and the records so their positions match.
        scope.TimelineDay { startTime: LocalTime, duration: Duration ->
            TimelineRulerBox(
                startTime = startTime,
                duration = duration,
                labelColor = textSecondary,
                tickMarkColor = textSecondary,
                labelStyle = Granat.typography.c1.regularCompact.copy(fontSize = 10.sp),
            ) {
                // A day with no records draws only the ruler and its tick marks.
                if (dayRecords.isNotEmpty()) {
                    // The local start is turned into an instant with the items' zone offset.
                    // Example: 00:00 local at +03:00 is 21:00Z on the previous day.
                    val startInstant = date.atTime(startTime).toInstant(timelineItems.zoneOffset)
                    // The brush producer is requested from the component on each composition of
                    // this block.
                    TimelineRecords(
                        startInstant = startInstant,
                        duration = duration,
                        records = dayRecords,
                        brushProducer = component.recordsBrushProducer(),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 20.dp, bottom = 4.dp),
                        minRecordWidth = TimelineComponent.MIN_RECORD_WIDTH,
                    )
                }
            }
        }
    }
}
