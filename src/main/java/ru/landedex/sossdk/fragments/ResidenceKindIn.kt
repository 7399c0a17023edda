/*
 * Packs the residence-kind step inputs into a Bundle under one key and unpacks them again. That
 * Bundle is where ResidenceKindFragment gets its presenter input.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize
import ru.landedex.sossdk.models.documents.ResidenceKindModel
import ru.landedex.sossdk.models.service.ActivateMainData

@Parcelize
data class ResidenceKindIn(
    val mainData: ActivateMainData,
    val default: ResidenceKindModel?,
    val address: String
) : Parcelable {

    fun toBundle() = bundle("KEY_MODEL" to this)

    companion object {

        fun fromBundle(bundle: Bundle?) = bundle?.let {
            // The branch picks the typed getter on API 33 and later. A null bundle or missing
            // entry throws at the !!.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("KEY_MODEL", ResidenceKindIn::class.java)
            else it.getParcelable<Parcelable>("KEY_MODEL") as? ResidenceKindIn
        }!!
    }
}
