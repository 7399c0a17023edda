/*
 * Carries the inputs of a residence-document screen inside a Bundle: toBundle stores the whole
 * object under one key and fromBundle reads it back from that same key.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.ResidenceDocModel
import ru.landedex.sossdk.models.service.ActivateMainData

@Parcelize
data class ResidenceDocIn(
    val main: ActivateMainData,
    val default: ResidenceDocModel?,
    val kind: OwnershipDocKind,
    val analyticsDocKindName: String?,
) : Parcelable {

    fun toBundle() = bundle("KEY_MODEL" to this)

    companion object {

        fun fromBundle(bundle: Bundle?) = bundle?.let {
            // API 33 and later use the typed getParcelable; older versions cast the result
            // instead. A null bundle or missing entry makes the !! throw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("KEY_MODEL", ResidenceDocIn::class.java)
            else it.getParcelable<Parcelable>("KEY_MODEL") as? ResidenceDocIn
        }!!
    }
}
