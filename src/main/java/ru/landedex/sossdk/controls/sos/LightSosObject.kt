/*
 * Supplies the light layer: a square drawable 0.602 of the parent width, plus a looping linear
 * rotation that stores each angle in the inherited angle and then asks for a redraw.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import android.graphics.drawable.Drawable
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class LightSosObject(
        context: Context,
        onInvalidate: () -> Unit
) : BaseSosObject(
) {
    override val drawable: Drawable = context.cDrawable(R.drawable.sos_sdk_sos_light)

    override val anim = LinearRotateAnimFactory.create {
        angle = it
        onInvalidate()
    }

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        // A 500 px parent gives 301 px per side, since toInt truncates 301.0.
        val size = (parentWidth * 0.602f).toInt()
        drawable.setBounds(0, 0, size, size)
    }
}
