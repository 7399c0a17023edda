/*
 * Parcelable input for the SOS screen. toBundle stores the whole instance under "KEY_MODEL", and
 * fromIntent reads it back from an intent built with that bundle.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SosIn(
    val accessToken: String,
    val objectId: String,
    val msisdn: String,
    val mtsGuid: String
) : Parcelable {

    fun toBundle(): Bundle {
        return bundle("KEY_MODEL" to this)
    }

    companion object {
        fun fromIntent(intent: Intent): SosIn {
            // Before TIRAMISU, the untyped deprecated lookup is cast to SosIn. A Parcelable of
            // another type becomes null.
            val model = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? SosIn
            } else {
                intent.getParcelableExtra("KEY_MODEL", SosIn::class.java)
            }
            // A missing extra leaves model null, which the !! turns into a NullPointerException.
            return model!!
        }
    }
}
