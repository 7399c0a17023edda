/*
 * Argument model for SignFragment, stored in and read from a Bundle under KEY_MODEL.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize
import ru.landedex.sossdk.models.service.ActivateMainData

@Parcelize
data class SignIn(val main: ActivateMainData) : Parcelable {

    companion object {

        fun fromBundle(bundle: Bundle?): SignIn {
            val model = bundle?.let {
                // From API 33 the typed lookup is used; older versions use the deprecated one with
                // a safe cast, so a wrong type gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("KEY_MODEL", SignIn::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("KEY_MODEL") as? SignIn
                }
            }
            // A null bundle, a missing key or a wrong type throws NullPointerException here.
            return model!!
        }
    }

    fun toBundle(): Bundle = bundle("KEY_MODEL" to this)
}
