/*
 * Scrolls with a spring animation toward a target whose distance is at first only estimated. The
 * loop animates toward the estimate and re-estimates after each fully consumed step. It restarts
 * when the new estimate differs by at least 0.5 from what remains. Once the scroll info reports an
 * exact distance, ExactDistanceKnown escapes the loop into a final animation over that distance,
 * followed by a snap.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

internal suspend fun ScrollScope.animateScroll(
    scrollInfo: TimelineAnimatedScrollInfo,
    animationSpec: SpringSpec<Float> = spring(),
) {

    var animationState = AnimationState(initialValue = 0f)

    try {
        // Checked up front so that an exact distance known from the start skips the estimating
        // loop.
        checkExactDistanceKnown(scrollInfo)

        var isIterating = true
        var approximateDistance = scrollInfo.calculateApproximateDistance()

        while (isIterating && scrollInfo.itemCount > 0) {
            // Targets are distances from the current position, so each restart sets the value back
            // to zero while copy keeps the velocity.
            animationState = animationState.copy(
                value = 0f,
            )

            var oldAnimationValue = 0f

            animationState.animateTo(
                targetValue = approximateDistance,
                animationSpec = animationSpec,
                sequentialAnimation = (animationState.velocity != 0f), // preserve velocity
            ) {
                checkExactDistanceKnown(scrollInfo)

                val delta = value - oldAnimationValue
                val consumed: Float = scrollBy(delta)

                checkExactDistanceKnown(scrollInfo)

                if (delta == consumed) {
                    approximateDistance = scrollInfo.calculateApproximateDistance()
                    val remainError = targetValue - value
                    // For example, with 100 left, a new estimate of 100.3 keeps going, while 101
                    // restarts.
                    if (abs(approximateDistance - remainError) >= 0.5f) {
                        // Restart the animation towards the updated distance
                        // if it noticeably differs from the remaining one
                        cancelAnimation()
                        return@animateTo
                    }
                    oldAnimationValue = value
                } else {
                    // Not the whole delta was consumed, stop iterating
                    cancelAnimation()
                    // A partly consumed delta means the scroll could not go further, so the loop
                    // ends instead of restarting.
                    isIterating = false
                }
            }
        }
    } catch (e: ExactDistanceKnown) {
        animationState = animationState.copy(
            value = 0f,
        )

        var oldAnimationValue = 0f

        animationState.animateTo(
            targetValue = e.distance,
            animationSpec = animationSpec,
            sequentialAnimation = (animationState.velocity != 0f), // preserve velocity
        ) {
            val delta = value - oldAnimationValue
            if (delta == scrollBy(delta)) {
                oldAnimationValue = value
            } else {
                cancelAnimation()
            }
        }

        // Reached only after the exact-distance animation, not when the loop ends by itself.
        scrollInfo.snap()
    }
}

private fun checkExactDistanceKnown(
    scrollInfo: TimelineAnimatedScrollInfo
) {
    scrollInfo.exactDistance?.let {
        throw ExactDistanceKnown(it)
    }
}
