/*
 * Static SOS icon layer with no animation. Its bounds are set through setBoundsByWidth from a
 * width of 0.168 of the parent width.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import android.graphics.drawable.Drawable
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class SosSosObject(context: Context) : BaseSosObject() {
    override val drawable: Drawable = context.cDrawable(R.drawable.sos_sdk_ic_sos)
    /**
     * Typed Nothing?, so this field can only ever hold null.
     */
    override val anim: Nothing? = null

    override fun onLayout(parentWidth: Float, parentHeight: Float) = drawable.setBoundsByWidth(
            width = (parentWidth * 0.168f).toInt()
    )
}
