/*
 * Carries point strokes back as an activity result. toIntent puts them in a plain Intent under
 * "KEY_MODEL", and fromIntent reads them from the returned Intent.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.graphics.PointF
import android.os.Build
import com.briletec.utils.bundle
import java.util.ArrayList

data class SignLandOut(val points: List<List<PointF>>) {

    companion object {
        /**
         * A null result intent, or one without the extra, leaves points null, so the !! below
         * throws NullPointerException.
         */
        fun fromIntent(intent: Intent?): SignLandOut {
            val points = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("KEY_MODEL") as? ArrayList<*>
            } else {
                intent?.getSerializableExtra("KEY_MODEL", ArrayList::class.java)
            }

            @Suppress("UNCHECKED_CAST")
            return SignLandOut(points = points!! as List<List<PointF>>)
        }
    }

    fun toIntent(): Intent {
        return Intent().putExtras(
            bundle("KEY_MODEL" to ArrayList(points)),
        )
    }

}
