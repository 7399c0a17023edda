/*
 * Static toner layer with no animation. Its width is 1.1 times the parent width, wider than the
 * parent, and its bounds are set through setBoundsByWidth.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import android.graphics.drawable.Drawable
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class TonerSosObject(context: Context) : BaseSosObject() {
    override val drawable: Drawable = context.cDrawable(R.drawable.sos_sdk_sos_toner)
    override val anim: Nothing? = null

    override fun onLayout(parentWidth: Float, parentHeight: Float) = drawable.setBoundsByWidth(
            width = (parentWidth * 1.1f).toInt()
    )
}
