/*
 * Gives every row of the toggles list the same top and bottom spacing, so two neighbouring rows
 * end up twice that distance apart.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Density-independent value; at density 2.625 it gives 10.5, which `toInt` truncates to 10 px.
 */
private const val VERTICAL_OFFSET_DP = 4

class CamerasTogglesOffsetDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Convert the dp offset to pixels for the current display
        val offsetPx = (VERTICAL_OFFSET_DP * view.resources.displayMetrics.density).toInt()
        with(outRect) {
            top = offsetPx
            bottom = offsetPx
        }
    }
}
