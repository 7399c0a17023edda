/*
 * Runs zoom blocks one at a time under a mutex and hands each zoomBy call straight to the onZoom
 * callback. It also exposes whether a block is running as Compose state.
 */
package com.zentarix.sdk.ui.compose.gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

internal class DefaultZoomableState(
    val onZoom: (zoomFactor: Float, centroid: Offset) -> Unit
) : ZoomableState {

    private val zoomScope: ZoomScope = object : ZoomScope {
        override fun zoomBy(zoomChange: Float, focalPoint: Offset) {
            onZoom(zoomChange, focalPoint)
        }
    }

    private val zoomMutex = MutatorMutex()
    /**
     * Snapshot state, so readers of isZoomInProgress recompose when it flips.
     */
    internal val isZoomingState = mutableStateOf(false)

    override suspend fun zoom(
        zoomPriority: MutatePriority,
        block: suspend ZoomScope.() -> Unit
    ) {
        coroutineScope {
            // A block already running at equal or lower priority is cancelled first; if a
            // higher-priority block is running, this call is cancelled instead.
            zoomMutex.mutateWith(zoomScope, zoomPriority) {
                isZoomingState.value = true
                try {
                    block()
                } finally {
                    // The finally clears the flag even when the block throws or is cancelled.
                    isZoomingState.value = false
                }
            }
        }
    }

    override val isZoomInProgress: Boolean
        get() = isZoomingState.value

}
