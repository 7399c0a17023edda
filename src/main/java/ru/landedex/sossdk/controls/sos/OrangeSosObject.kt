/*
 * Provides the orange layer: a square drawable 0.58 of the parent width, pulsed by a looping
 * scale-and-fade animation that writes scale and alpha into inherited fields before each
 * invalidate.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class OrangeSosObject(
        context: Context,
        onInvalidate: () -> Unit
) : BaseSosObject(
) {
    /**
     * With fadeOut false, alpha rises 0→1 while scale grows to 1.1, then falls 1→0 as scale
     * returns to 1. The easings are the reverse of the factory defaults.
     */
    override val anim = ScaleFadeAnimFactory.create(
            step1Easing = BezierFactory.sosEasing2(),
            step2Easing = BezierFactory.sosEasing1(),
            fadeOut = false
    ) { scale: Float, alpha: Float ->
        this.scale = scale
        this.alpha = alpha
        onInvalidate()
    }

    override val drawable = context.cDrawable(R.drawable.sos_sdk_sos_orange)

    init {
        // Sets the inherited alternativeAlpha to full opacity.
        alternativeAlpha = 1f
    }

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        val size = (parentWidth * 0.58f).toInt()
        drawable.setBounds(0, 0, size, size)
    }
}
