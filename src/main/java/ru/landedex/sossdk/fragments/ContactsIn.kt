/*
 * Carries the activation data plus optional default and external contacts as one Parcelable under
 * a single bundle key. toBundle writes it, and fromBundle reads it back, using the typed
 * getParcelable on API 33 and later and a cast on older versions.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize
import ru.landedex.sossdk.activites.SosServiceActivatorIn
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.models.service.ActivateMainData

@Parcelize
data class ContactsIn(val main: ActivateMainData,
                                val default: ContactsModel?,
                                val external: SosServiceActivatorIn.ContactsIn?) : Parcelable {

  companion object {

    fun fromBundle(bundle: Bundle?): ContactsIn {
      val model = bundle?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          it.getParcelable("KEY_MODEL", ContactsIn::class.java)
        } else {
          @Suppress("DEPRECATION")
          it.getParcelable<Parcelable>("KEY_MODEL") as? ContactsIn
        }
      }
      // Throws NullPointerException when the bundle is null, lacks the key or holds another type.
      return model!!
    }
  }

  fun toBundle(): Bundle = bundle("KEY_MODEL" to this)
}
