/*
 * Wraps an auth person result so it can travel as one serializable extra under the same key and be
 * read back.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.briletec.utils.bundle
import java.io.Serializable

data class AuthPersonOut(val result: AuthPersonResult) : Serializable {
    fun toBundle(): Bundle = bundle(
        "KEY_MODEL" to this
    )

    companion object {
        fun fromIntent(intent: Intent?): AuthPersonOut? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent?.getSerializableExtra("KEY_MODEL", AuthPersonOut::class.java)
            else
                intent?.getSerializableExtra("KEY_MODEL") as? AuthPersonOut
    }
}
