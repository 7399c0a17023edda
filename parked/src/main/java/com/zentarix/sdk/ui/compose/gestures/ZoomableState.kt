package com.zentarix.sdk.ui.compose.gestures

import androidx.compose.foundation.MutatePriority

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
