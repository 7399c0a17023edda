/*
 * A rotating square layer the same size as the circle layer, 0.602 times the parent width; each
 * animator value becomes the angle, turning about the object's center unless the pivots are
 * changed, then triggers a redraw.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class LightGreenSosObject(context: Context, onInvalidate: () -> Unit) :
    BaseSosObject() {

    override val drawable =
        context.cDrawable(R.drawable.sos_sdk_sos_light_green)

    override val anim = LinearRotateAnimFactory.create {
        angle = it
        onInvalidate()
    }

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        val w = (parentWidth * 0.602f).toInt()
        drawable.setBounds(0, 0, w, w)
    }
}
