/*
 * Parcelable launch arguments for the document validation screen, stored in a Bundle under
 * KEY_MODEL by toBundle and read back by from.
 */
package ru.landedex.sossdk.activites

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentValidationIn(
    val requestId: String,
    val accessToken: String,
    val state: DocumentValidationState,
) : Parcelable {
    companion object {
        /**
         * Throws NullPointerException for a null bundle, a missing entry, or, below API 33, an
         * entry of another type.
         */
        fun from(bundle: Bundle?) = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("KEY_MODEL", DocumentValidationIn::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("KEY_MODEL") as? DocumentValidationIn
            }
        }!!
    }

    fun toBundle() = bundle("KEY_MODEL" to this)
}
