/*
 * Argument model for TermsFragment, written to and read from a Bundle under one shared key.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.briletec.utils.bundle

import kotlinx.parcelize.Parcelize

import ru.landedex.sossdk.models.service.ActivateMainData

@Parcelize
data class TermsIn(
    val main: ActivateMainData,
    val accepted: Boolean
) : Parcelable {
    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(args: Bundle?): TermsIn {
            val model = args?.let {
                // API 33 and later use the typed lookup; older versions use the deprecated call
                // plus a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("KEY_MODEL", TermsIn::class.java)
                } else {
                    it.getParcelable<Parcelable>("KEY_MODEL") as? TermsIn
                }
            }
            // Throws if the arguments are null, the key is missing or the value is another type.
            return model!!
        }
    }

    /**
     * Uses the same key that fromBundle reads.
     */
    fun toBundle() = bundle("KEY_MODEL" to this)
}
