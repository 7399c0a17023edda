/*
 * A still square layer with no animator, sized to 0.602 of the parent width; a 400-pixel parent
 * gives 240 pixels after truncating 240.8.
 */
package ru.landedex.sossdk.controls.sos

import android.content.Context
import com.briletec.ui.utils.cDrawable
import ru.landedex.sossdk.R

internal class CircleSosObject(context: Context) : BaseSosObject() {

    override val drawable = context.cDrawable(R.drawable.sos_sdk_sos_circle)

    override val anim: Nothing? = null

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        val w = (parentWidth * 0.602f).toInt()
        drawable.setBounds(0, 0, w, w)
    }
}
