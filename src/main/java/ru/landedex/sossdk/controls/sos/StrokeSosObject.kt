/*
 * Outer stroke ring layer: a square drawable 0.853 of the parent width, turned by a looping linear
 * rotation that stores each angle in the inherited angle before invalidating.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class StrokeSosObject(
        context: Context,
        val onInvalidate: () -> Unit
) : BaseSosObject(
) {
    override val drawable = context.cDrawable(R.drawable.sos_sdk_sos_stroke)
    override val anim = LinearRotateAnimFactory.create {
        angle = it
        onInvalidate()
    }

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        // For a 400 px parent, 341.2 truncates to 341 px per side.
        val size = (parentWidth * 0.853f).toInt()
        drawable.setBounds(0, 0, size, size)
    }
}
