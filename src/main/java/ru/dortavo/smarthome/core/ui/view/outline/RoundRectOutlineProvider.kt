package ru.dortavo.smarthome.core.ui.view.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to its bounds with corners of [radius] px (set clipToOutline on the view). */
open class RoundRectOutlineProvider(
    private val radius: Float,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
