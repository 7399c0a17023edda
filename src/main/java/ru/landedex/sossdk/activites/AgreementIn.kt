/*
 * Carries the access token and object id that the agreement screen needs, stored in a bundle under
 * one key and read back as a Parcelable.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementIn(
    val accessToken: String,
    val objectId: String
) : Parcelable {

    fun toBundle(): Bundle = bundle("KEY_MODEL" to this)

    companion object {
        // The !! throws when the extra is missing or is not an AgreementIn; API 33 and above use
        // the type-checked overload.
        fun fromIntent(intent: Intent): AgreementIn = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("KEY_MODEL", AgreementIn::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? AgreementIn
        })!!
    }
}
