/*
 * Parcelable launch arguments for the auth-persons screen, written into and read back from an
 * extra under the same KEY_MODEL key.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthPersonsIn(
    val accessToken: String,
    val objectId: String
) : Parcelable {
    companion object {
        /**
         * Throws NullPointerException when the extra is missing or, below API 33, holds another
         * type.
         */
        fun fromIntent(intent: Intent): AuthPersonsIn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("KEY_MODEL", AuthPersonsIn::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? AuthPersonsIn
        }!!
    }

    fun toBundle() = bundle("KEY_MODEL" to this)
}
