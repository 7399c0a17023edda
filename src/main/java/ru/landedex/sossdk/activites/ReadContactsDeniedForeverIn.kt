/*
 * Holds the title for ReadContactsDeniedForeverActivity. toBundle stores it under KEY_MODEL for
 * the contract's intent, and fromIntent reads it back inside the activity.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadContactsDeniedForeverIn(
    val title: String,
) : Parcelable {
    fun toBundle(): Bundle {
        return bundle("KEY_MODEL" to this)
    }

    companion object {
        /**
         * Throws NullPointerException if the extra is missing, for example when the activity is
         * started without the contract's bundle. API 33 and above use the typed lookup, while
         * older versions cast the result.
         */
        fun fromIntent(intent: Intent): ReadContactsDeniedForeverIn {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("KEY_MODEL", ReadContactsDeniedForeverIn::class.java)
            } else {
                intent.getParcelableExtra<Parcelable?>("KEY_MODEL") as? ReadContactsDeniedForeverIn
            }!!
        }
    }
}
