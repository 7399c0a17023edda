/*
 * A rotating square layer 0.7 times the parent width; each animator value becomes the angle and
 * calls the host's redraw callback. The animator is built here but runs only between onAttach and
 * onDetach.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class GlowSosObject(context: Context, onInvalidate: () -> Unit) :
    BaseSosObject() {

    override val drawable =
        context.cDrawable(R.drawable.sos_sdk_sos_glow)

    override val anim = LinearRotateAnimFactory.create {
        angle = it
        onInvalidate()
    }

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        val w = (parentWidth * 0.7f).toInt()
        drawable.setBounds(0, 0, w, w)
    }
}
