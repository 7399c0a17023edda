package com.zentarix.sdk.ui.compose.gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset

interface ZoomableState {
    val isZoomInProgress: Boolean

    /**
     * The block holds exclusive zoom access for its duration. isZoomInProgress stays true until it
     * returns or is cancelled.
     */
    suspend fun zoom(
        zoomPriority: MutatePriority = MutatePriority.Default,
        block: suspend ZoomScope.() -> Unit
    )
}

/**
 * Creates a default [ZoomableState] instance that calculate zoom by provided changes and provides
 * it into [onZoom] callback.
 *
 * Use this constructor if you need to control [ZoomableState] instance somewhere
 * outside composition. If you are just using the zoomable children, it is more recommended to
 * use [rememberZoomableState], which will persist the state across compositions.
 *
 * @param onZoom callback that will be invoked when this zoomable state has detected gestures
 */
fun ZoomableState(onZoom: (zoom: Float, Offset) -> Unit): ZoomableState {
    return DefaultZoomableState(onZoom)
}

/**
 * Returns [ZoomableState] instance that calculate zoom by provided changes and provides it into
 * [onZoom] callback.
 *
 * @param onZoom callback that will be invoked when this zoomable state has detected gestures
 */
@Composable
fun rememberZoomableState(onZoom: (zoom: Float, Offset) -> Unit): ZoomableState {
    // The remembered state always calls the latest onZoom without being recreated on
    // recomposition.
    val onZoomState = rememberUpdatedState(onZoom)
    return remember {
        ZoomableState { zoom, centroid -> onZoomState.value.invoke(zoom, centroid) }
    }
}

/**
 * Animate to this zoom value by calculating zoom by provided changes and providing changes into
 * the [ZoomScope] of this state.
 *
 * @param zoomFactor zoom value to which this zoomable should animate
 * @param focalPoint zoom animation focal point.
 * @param animationSpec animation that will be used to animate to the provided [zoomFactor].
 * By default, it is [spring] spec.
 */
suspend fun ZoomableState.animateZoomBy(
    zoomFactor: Float,
    focalPoint: Offset = Offset.Unspecified,
    animationSpec: AnimationSpec<Float> = spring(stiffness = Spring.StiffnessLow)
) {
    // The target must stay positive because each frame divides by the last applied value, and a
    // value of zero would make the next ratio divide by zero.
    require(zoomFactor > 0) { "zoom value should be greater than 0" }
    zoom {
        // Starting at 1 means "no change yet", so the animation is relative to whatever zoom is
        // current.
        var lastValue = 1f
        AnimationState(initialValue = lastValue).animateTo(
            zoomFactor,
            animationSpec
        ) {
            // Zoom is applied multiplicatively, so each frame sends only the ratio between the
            // animated value and what has already been applied. For a target of 2 reached through
            // 1.5, the deltas are 1.5 and then 2 / 1.5 ≈ 1.333, and their product is 2.
            val zoomDelta = value / lastValue
            zoomBy(zoomDelta, focalPoint)
            // This keeps lastValue equal to the product of all deltas sent so far, which is the
            // animated value up to float rounding.
            lastValue *= zoomDelta
        }
    }
}

/**
 * Animate to this zoom value by calculating zoom by provided changes and providing changes into
 * the [ZoomScope] of this state.
 *
 * @param zoomFactor zoom value to which this zoomable should animate
 * @param focalPointProducer zoom animation focal point, requested at every step.
 * @param animationSpec animation that will be used to animate to the provided [zoomFactor].
 * By default, it is [spring] spec.
 */
suspend fun ZoomableState.animateZoomBy(
    zoomFactor: Float,
    focalPointProducer: () -> Offset,
    animationSpec: AnimationSpec<Float> = spring(stiffness = Spring.StiffnessLow)
) {
    require(zoomFactor > 0) { "zoom value should be greater than 0" }
    zoom {
        var lastValue = 1f
        AnimationState(initialValue = lastValue).animateTo(
            zoomFactor,
            animationSpec
        ) {
            val zoomDelta = value / lastValue
            zoomBy(
                zoomChange = zoomDelta,
                focalPoint = focalPointProducer.invoke(),
            )
            lastValue *= zoomDelta
        }
    }
}

/**
 * Change zoom by [zoomFactor] and [focalPoint]
 *
 * @param zoomFactor zoom value to which this zoomable will be changed
 * @param focalPoint zoom focal point.
 */
suspend fun ZoomableState.zoomBy(zoomFactor: Float, focalPoint: Offset = Offset.Unspecified) {
    require(zoomFactor > 0) { "zoom value should be greater than 0" }
    zoom { zoomBy(zoomFactor, focalPoint) }
}

/**
 * Stop any ongoing zoom through [ZoomableState] like [ZoomableState.animateZoomBy]
 * by running an empty zoom with the given priority.
 *
 * @param terminationPriority the priority of the empty zoom
 */
suspend fun ZoomableState.stopZoom(
    terminationPriority: MutatePriority = MutatePriority.Default
) = zoom(
    terminationPriority
) {}
