/*
 * Holds the arguments for the SMS verification screen as a parcelable model stored in a Bundle
 * under "KEY_MODEL". `toBundle` writes it and `fromBundle` reads it back, so the two must share
 * that key.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize
import ru.landedex.sossdk.models.service.ActivateMainData
import ru.landedex.sossdk.models.service.SmsVerificationData

@Parcelize
internal data class SmsVerificationIn(
    val main: ActivateMainData,
    val verifModel: SmsVerificationData?,
    val phone: String,
) : Parcelable {
    companion object {
        /**
         * `!!` applies to the whole `let` result. A null bundle, a missing key, or a value of
         * another type all throw `NullPointerException`.
         */
        fun fromBundle(bundle: Bundle?): SmsVerificationIn = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("KEY_MODEL", SmsVerificationIn::class.java)
            } else {
                it.getParcelable<Parcelable>("KEY_MODEL") as? SmsVerificationIn
            }
        }!!
    }

    fun toBundle(): Bundle = bundle("KEY_MODEL" to this)
}
