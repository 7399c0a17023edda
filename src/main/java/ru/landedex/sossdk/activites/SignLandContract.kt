/*
 * Links building the signature intent from SignLandIn with reading SignLandOut from the returned
 * intent.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SignLandContract : ActivityResultContract<SignLandIn, SignLandOut?>() {
    override fun createIntent(context: Context, input: SignLandIn): Intent {
        // The input builds its own intent, so target and extras are decided by SignLandIn.
        return input.toIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SignLandOut? {
        // The result code is ignored, and the possibly null intent is passed to fromIntent
        // unchanged.
        return SignLandOut.fromIntent(intent)
    }
}
