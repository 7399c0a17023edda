@file:JvmName("TimelineSpacingValuesKt")

package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Creates [TimelineSpacingValues] from [before] and [after] spacings.
 *
 * Spacings that are not specified default to zero.
 */
fun TimelineSpacingValues(
    before: Dp = 0.dp,
    after: Dp = 0.dp
): TimelineSpacingValues {
    // toLong sign-extends negative raw bits. Shifting left by 32 discards that extension for
    // before.
    val beforeBits = before.value.toRawBits().toLong()
    // after is masked for the same reason. With 1.dp on both sides, the packed value is
    // 0x3F8000003F800000.
    return TimelineSpacingValues((after.value.toRawBits().toLong() and 0xFFFFFFFFL) or (beforeBits shl 32))
}

/**
 * Creates [TimelineSpacingValues] from the same [Dp] for every edge.
 */
fun TimelineSpacingValues(all: Dp): TimelineSpacingValues =
    TimelineSpacingValues(
        (all.value.toRawBits().toLong() shl 32) or (all.value.toRawBits().toLong() and 0xFFFFFFFFL)
    )
