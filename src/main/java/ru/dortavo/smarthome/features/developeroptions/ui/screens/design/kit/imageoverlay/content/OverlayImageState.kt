/*
 * Pairs the chosen preset with the overlay view's size in pixels.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content

import android.graphics.Point

data class OverlayImageState(
    val overlayImage: OverlayImage,
    val size: Point,
)
