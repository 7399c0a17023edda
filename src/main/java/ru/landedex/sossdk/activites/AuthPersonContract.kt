/*
 * Launches the person authorisation screen with its input in the intent extras, and turns the
 * returned intent into an AuthPersonOut.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

internal class AuthPersonContract : ActivityResultContract<AuthPersonIn, AuthPersonOut?>() {

    override fun createIntent(context: Context, input: AuthPersonIn): Intent =
        AuthPersonActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * The result code is ignored; only the returned intent is decoded.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AuthPersonOut? = AuthPersonOut.fromIntent(intent)
}
