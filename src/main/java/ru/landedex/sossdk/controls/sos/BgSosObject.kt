/*
 * A still background layer with no animator, 1.7 times the parent width, its height kept to the
 * drawable's aspect ratio; a 400-pixel parent gives 680.
 */
package ru.landedex.sossdk.controls.sos

import android.animation.Animator
import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class BgSosObject(context: Context) : BaseSosObject() {

    override val drawable = context.cDrawable(R.drawable.sos_sdk_sos_bg)

    override val anim: Animator? = null

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        drawable.setBoundsByWidth((parentWidth * 1.7f).toInt())
    }
}
