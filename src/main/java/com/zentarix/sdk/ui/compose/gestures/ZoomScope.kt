/*
 * The receiver through which a zoom block reports each zoom change and its focal point.
 */
package com.zentarix.sdk.ui.compose.gestures

import androidx.compose.ui.geometry.Offset

interface ZoomScope {
    fun zoomBy(zoomChange: Float, focalPoint: Offset)
}
