/*
 * Carries lists of point strokes into SignLandActivity. toIntent stores the points as an ArrayList
 * under "KEY_MODEL", and fromIntent reads that extra back on the receiving side.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.graphics.PointF
import android.os.Build
import com.briletec.utils.bundle
import com.briletec.utils.intent
import java.util.ArrayList

data class SignLandIn(val points: List<List<PointF>>) {

    companion object {
        fun fromIntent(intent: Intent): SignLandIn {
            // The typed getSerializableExtra overload exists only from Android 13 (TIRAMISU), so
            // older versions use the deprecated untyped call with a safe cast.
            val points = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("KEY_MODEL") as? ArrayList<*>
            } else {
                intent.getSerializableExtra("KEY_MODEL", ArrayList::class.java)
            }

            // Nested element types are not checked, and a missing extra makes the !! throw.
            @Suppress("UNCHECKED_CAST")
            return SignLandIn(points = points!! as List<List<PointF>>)
        }
    }

    fun toIntent(): Intent {
        return SignLandActivity::class.intent(bundle("KEY_MODEL" to ArrayList(points)),
            null,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

}
