/*
 * Supplies animateScroll with distance estimates, an exact distance once known, and a final snap.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

internal interface TimelineAnimatedScrollInfo {

    val exactDistance: Float?

    fun calculateApproximateDistance(): Float

    fun snap()

    val itemCount: Int
}
