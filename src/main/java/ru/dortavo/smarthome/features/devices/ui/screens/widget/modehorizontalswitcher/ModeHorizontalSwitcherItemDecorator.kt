/*
 * Fades switcher items by their distance from the list's horizontal center, recomputing each
 * child's alpha on every draw pass.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class ModeHorizontalSwitcherItemDecorator : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val center = parent.width / 2
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).alpha = calculateAlpha(parent.getChildAt(i), center)
        }
    }

    private fun calculateAlpha(child: View, center: Int): Float {
        val childCenter = (child.width / 2) + child.left

        // Alpha is 1 minus the distance over half the width: width 1000 and a child centered at
        // 350 give 1 - 150/500 = 0.7; the clamp keeps far items at 0.
        var calculatePercent = (abs(center - childCenter).toFloat() / center)
        calculatePercent = 1 - calculatePercent

        return calculatePercent.coerceIn(0f, 1f)
    }
}
