/*
 * Derives a record's end instant by adding its duration to its start.
 */
@file:JvmName("TimelineRecordKt")

package com.zentarix.sdk.ui.compose.timeline.data

import com.zentarix.sdk.ui.compose.timeline.internal.plus

import java.time.Instant

public val TimelineRecord.endInstant: Instant
    get() = startInstant + duration
