/*
 * A rotating layer 0.4 times the parent width, with height kept to the drawable's aspect ratio;
 * each animator value sets the angle and asks the host to redraw.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class HighlightSosObject(context: Context, onInvalidate: () -> Unit) :
    BaseSosObject() {

    override val drawable = context.cDrawable(R.drawable.sos_sdk_sos_highlight)

    override val anim = LinearRotateAnimFactory.create {
        angle = it
        onInvalidate()
    }

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        drawable.setBoundsByWidth((parentWidth * 0.4f).toInt())
    }
}
