/*
 * Holds the token, object id and mode for the person authorisation screen and moves them through
 * an intent as one Serializable extra.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.briletec.utils.bundle
import java.io.Serializable

/**
 * Because this is Serializable, AuthPersonMode must be serializable too for the bundle to be
 * written.
 */
data class AuthPersonIn(
    val accessToken: String,
    val objectId: String,
    val mode: AuthPersonMode
) : Serializable {

    fun toBundle(): Bundle = bundle("KEY_MODEL" to this)

    companion object {
        // The !! throws when the extra is absent or of another type.
        fun fromIntent(intent: Intent): AuthPersonIn = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("KEY_MODEL", AuthPersonIn::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("KEY_MODEL") as? AuthPersonIn
        })!!
    }
}
