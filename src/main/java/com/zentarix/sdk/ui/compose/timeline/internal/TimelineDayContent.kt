/*
 * Fills one timeline day with sample records. TimelineDay passes each span's start time and
 * duration to a lambda, which wraps a ruler box around the records for that span. The records and
 * the two colorization rules come from preview values, and the records get the same padding as
 * RulerBoxPlaceholder's placeholder.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zentarix.sdk.ui.compose.timeline.TimelineDay
import com.zentarix.sdk.ui.compose.timeline.TimelineDefaults
import com.zentarix.sdk.ui.compose.timeline.TimelineRecords
import com.zentarix.sdk.ui.compose.timeline.TimelineRulerBox
import com.zentarix.sdk.ui.compose.timeline.TimelineZoomableItemScope

import java.time.LocalDate

@Composable
fun TimelineZoomableItemScope.TimelineDayContent(
    date: LocalDate,
) {
    TimelineDay { startTime, duration ->
        TimelineRulerBox(startTime = startTime, duration = duration) {
            // Joins the day with the span's local start time and turns it into an Instant at
            // PreviewZoneOffset; for example, 06:00 at offset +03:00 gives 03:00 UTC.
            val instant = date.atTime(startTime).toInstant(PreviewZoneOffset)
            TimelineRecords(
                startInstant = instant,
                duration = duration,
                records = PreviewRecords,
                colorizationRules = listOf(
                    PreviewCallbackColorizationRule,
                    PreviewSimpleAscendingRangeRule,
                ),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(TimelineDefaults.recordsPadding),
                minRecordWidth = 2.dp,
                minRecordInterval = 1.dp,
            )
        }
    }
}
