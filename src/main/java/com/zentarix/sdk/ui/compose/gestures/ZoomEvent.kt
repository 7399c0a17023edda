/*
 * A closed set of zoom gesture events: start, stop, cancel, and a change that carries a factor and
 * centroid.
 */
package com.zentarix.sdk.ui.compose.gestures

import androidx.compose.ui.geometry.Offset

internal sealed class ZoomEvent {
    data object ZoomStarted : ZoomEvent()
    data object ZoomStopped : ZoomEvent()
    data class ZoomChanged(val zoomChange: Float, val centroid: Offset) : ZoomEvent()
    data object ZoomCancelled : ZoomEvent()
}
