/*
 * Parcelable arguments for the legal address screen: the main data plus an optional default
 * address, kept under one Bundle key.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize
import ru.landedex.sossdk.models.documents.LegalAddressModel
import ru.landedex.sossdk.models.service.ActivateMainData

@Parcelize
data class LegalAddressIn(val main: ActivateMainData, val default: LegalAddressModel?) : Parcelable {
  companion object {
    fun fromBundle(bundle: Bundle?) = bundle?.let {
      // Typed lookup on API 33 and later, cast lookup before; the !! throws if the bundle or entry
      // is absent.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("KEY_MODEL", LegalAddressIn::class.java)
      else it.getParcelable<Parcelable>("KEY_MODEL") as? LegalAddressIn
    }!!
  }
  fun toBundle(): Bundle = bundle("KEY_MODEL" to this)
}
