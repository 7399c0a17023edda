/*
 * A square button layer with no animator whose tint can be blended between two colors. onLayout
 * makes it 0.2186 of the parent width, so a 400-pixel parent gives 87 pixels.
 */
package ru.landedex.sossdk.controls.sos

import android.animation.ArgbEvaluator
import android.content.Context
import androidx.core.graphics.drawable.DrawableCompat
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class ButtonSosObject(context: Context) : BaseSosObject() {

    override val drawable = context.cDrawable(R.drawable.sos_sdk_sos_button)

    override val anim: Nothing? = null

    private val evaluator = ArgbEvaluator()
    private val startTint = 0x198C1F2D
    private val endTint = 0x19FFFFFF

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        val w = (parentWidth * 0.2186f).toInt()
        drawable.setBounds(0, 0, w, w)
    }

    /**
     * Fraction 0 gives startTint and 1 gives endTint; ArgbEvaluator blends each channel, alpha
     * included, and returns a boxed value, hence the cast.
     */
    fun setTintState(fraction: Float) {
        DrawableCompat.setTint(drawable, evaluator.evaluate(fraction, startTint, endTint) as Int)
    }
}
