/*
 * Gives a view an outline covering its full width and height, with corners rounded by the radius
 * passed through toPx.
 */
package ru.telvolin.support_chat

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundCornerOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // A null view or outline leaves the outline unset.
        if (view == null || outline == null) return
        val right = view.width
        val bottom = view.height
        outline.setRoundRect(0, 0, right, bottom, view.context.resources.toPx(radius).toFloat())
    }
}
