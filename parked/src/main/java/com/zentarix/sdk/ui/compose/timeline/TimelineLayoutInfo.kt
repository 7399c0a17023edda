package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.unit.IntSize

interface TimelineLayoutInfo {

    val totalItemsCount: Int

    val viewportStartOffset: Int

    val viewportEndOffset: Int

    val beforeContentPadding: Int

    val afterContentPadding: Int

    val visibleItemsInfo: List<TimelineItemInfo>

    val viewportSize: IntSize
}
