/*
 * Parcelable input for the removal screen. It is stored in a Bundle under "KEY_MODEL" by toBundle
 * and read back by fromBundle.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveAuthPersonPhoneIn(
	val accessToken: String,
	val objectId: String,
	val authPersonId: String,
	val oldPhones: List<String>,
	val newPhones: List<String>,
	val reqCode: String = ""
): Parcelable {
	companion object {
		@Suppress("DEPRECATION")
		fun fromBundle(bundle: Bundle?): RemoveAuthPersonPhoneIn {
			// API 33 and later use the typed getParcelable; older versions cast the untyped
			// result. A null bundle, a missing key or a wrong type gives null, and the !! then
			// throws.
			val model = if (bundle == null) {
				null
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getParcelable("KEY_MODEL", RemoveAuthPersonPhoneIn::class.java)
			} else {
				bundle.getParcelable<Parcelable>("KEY_MODEL") as? RemoveAuthPersonPhoneIn
			}
			return model!!
		}
	}

	fun toBundle() = bundle("KEY_MODEL" to this)
}
