/*
 * Card whose corner radius is fixed at 24dp, converted to pixels with the current display density
 * each time the view is attached to a window.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import ru.telvolin.design.Card

class DeviceGroupCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Card(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // Set explicit corner radius (24dp)
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            CORNER_RADIUS_DP,
            context.resources.displayMetrics
        )
        // Set after super.onAttachedToWindow, so any radius applied earlier, such as from layout
        // attributes, is replaced; on a density-2.0 screen this is 48px.
        setRadius(radius)
    }

    private companion object {
        const val CORNER_RADIUS_DP = 24f
    }
}
