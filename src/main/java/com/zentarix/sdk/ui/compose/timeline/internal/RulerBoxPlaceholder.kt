package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zentarix.sdk.ui.compose.timeline.TimelineDateLabel
import com.zentarix.sdk.ui.compose.timeline.TimelineDefaults
import com.zentarix.sdk.ui.compose.timeline.TimelinePlaceholderLabelSurface
import com.zentarix.sdk.ui.compose.timeline.TimelineRecordsPlaceholder

@Composable
fun BoxScope.RulerBoxPlaceholder() {
    // Uses the same fill and TimelineDefaults.recordsPadding as TimelineDayContent, so the
    // placeholder covers the same area as real records.
    TimelineRecordsPlaceholder(
        modifier = Modifier
            .fillMaxSize()
            .padding(TimelineDefaults.recordsPadding),
    )
    // Later Box children draw on top, so this label sits above the records placeholder.
    Box(modifier = Modifier.align(Alignment.BottomStart)) {
        TimelineDateLabel(
            date = PreviewDate,
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
    TimelinePlaceholderLabelSurface {}
}
