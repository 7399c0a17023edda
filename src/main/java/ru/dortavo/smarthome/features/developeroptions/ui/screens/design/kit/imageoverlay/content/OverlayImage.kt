/*
 * Defines the overlay presets the demo can show. Each preset pairs a base drawable with the
 * drawables drawn over it, and places each layer by x and y fractions rather than fixed pixels.
 * Each preset currently has exactly one layer.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content

import android.graphics.PointF
import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.core.ui.widgets.ImageOverlayView
import ru.dortavo.smarthome.features.developeroptions.impl.R

/**
 * Adding a preset only needs a new entry, since consumers read these two properties and nothing
 * else.
 */
enum class OverlayImage(
    @DrawableRes val mainResId: Int,
    val images: List<ImageOverlayView.ImageWithOffset>,
) {
    SMOKE_SENSOR(
        mainResId = R.drawable.img_smoke_sensor,
        images = listOf(
            ImageOverlayView.ImageWithOffset(
                imageResId = R.drawable.img_smoke_signal_state_alarm,
                offsetRatio = PointF(
                    0.3901f,
                    0.7967f,
                )
            )
        )
    ),
    GAS_SENSOR(
        mainResId = R.drawable.img_gas_sensor,
        images = listOf(
            ImageOverlayView.ImageWithOffset(
                imageResId = R.drawable.img_gas_signal_state_alarm,
                offsetRatio = PointF(
                    0.3819f,
                    0.7857f,
                )
            )
        )
    ),
}
