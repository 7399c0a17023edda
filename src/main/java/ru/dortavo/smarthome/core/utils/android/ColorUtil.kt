/*
 * Sets a color's alpha from a 0–1 fraction scaled to 0–255, so 0.5 gives 127.
 */
package ru.dortavo.smarthome.core.utils.android

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

object ColorUtil {

    fun setAlpha(@ColorInt color: Int, alpha: Float): Int {
        return ColorUtils.setAlphaComponent(color, (255 * alpha).toInt())
    }

}
