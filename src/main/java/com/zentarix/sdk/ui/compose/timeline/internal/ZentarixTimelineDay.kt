/*
 * One date with its records and flags for whether its start and end are known, both defaulting to
 * true.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecord

import java.time.LocalDate

internal data class ZentarixTimelineDay(
    val date: LocalDate,
    val records: List<ZentarixTimelineRecord>,
    val isKnownAtStart: Boolean = true,
    val isKnownAtEnd: Boolean = true,
)
