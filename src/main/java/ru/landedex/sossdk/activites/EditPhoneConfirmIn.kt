/*
 * Carries the access token, request id and phone number to the phone confirmation screen as a
 * Parcelable under the "KEY_MODEL" extra. toBundle writes it, and fromIntent reads the same key
 * back.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPhoneConfirmIn(
    val accessToken: String,
    val requestId: String,
    val phoneNumber: String,
) : Parcelable {

    companion object {

        fun fromIntent(intent: Intent): EditPhoneConfirmIn {
            // API 33 and above use the typed getter. Older releases use the untyped call with a
            // safe cast.
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("KEY_MODEL", EditPhoneConfirmIn::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? EditPhoneConfirmIn
            }
            // Throws NullPointerException if the extra is missing or has another type.
            return model!!
        }
    }

    fun toBundle(): Bundle = bundle(
        "KEY_MODEL" to this,
    )

}
