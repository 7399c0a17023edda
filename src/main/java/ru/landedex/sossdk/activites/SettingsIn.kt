/*
 * Parcelable holder for the four strings the settings screen needs, written to and read from an
 * intent under the "KEY_MODEL" key.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsIn(
        val accessToken: String,
        val objectId: String,
        val msisdn: String,
        val mtsGuid: String
) : Parcelable {

    /**
     * The key here must match the one fromIntent reads.
     */
    fun toBundle() = bundle("KEY_MODEL" to this)

    companion object {

        fun fromIntent(intent: Intent): SettingsIn {
            // API 33 and later use the typed lookup; older versions use the deprecated untyped
            // call and a safe cast.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Both branches throw NullPointerException when the extra is missing or of another
                // type.
                intent.getParcelableExtra("KEY_MODEL", SettingsIn::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                (intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? SettingsIn)!!
            }
        }
    }
}
