/*
 * Serializable result of the phone confirmation screen: Success with the new number, Cancelled or
 * Terminated. toBundle stores it under the "KEY_MODEL" extra and fromIntent reads it back.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.briletec.utils.bundle
import java.io.Serializable

sealed class EditPhoneConfirmOut : Serializable {

    companion object {

        /**
         * A null intent, a missing extra or an extra of another type all end in
         * NullPointerException from the trailing !!.
         */
        fun fromIntent(intent: Intent?): EditPhoneConfirmOut = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("KEY_MODEL", EditPhoneConfirmOut::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("KEY_MODEL") as? EditPhoneConfirmOut
            }
        }!!
    }

    fun toBundle(): Bundle = bundle(
        "KEY_MODEL" to this,
    )

    data class Success(
        val newPhoneNumber: String,
    ) : EditPhoneConfirmOut()

    data object Cancelled : EditPhoneConfirmOut()

    data object Terminated : EditPhoneConfirmOut()

}
