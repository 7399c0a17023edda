/*
 * A square layer 0.44 times the parent width that pulses: the animator reports a scale, applied
 * around the object's center in draw, and an alpha, used as the regular alpha in draw's blend,
 * then asks the host to redraw.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class Light2SosObject(context: Context, onInvalidate: () -> Unit) :
    BaseSosObject() {

    override val drawable = context.cDrawable(R.drawable.sos_sdk_sos_light2)

    override val anim = ScaleFadeAnimFactory.create { scale, alpha ->
        this.scale = scale
        this.alpha = alpha
        onInvalidate()
    }

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        val wx = (parentWidth * 0.44f).toInt()
        drawable.setBounds(0, 0, wx, wx)
    }
}
