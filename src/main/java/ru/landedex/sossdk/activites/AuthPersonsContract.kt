/*
 * Launches AuthPersonsActivity with an AuthPersonsIn and returns the raw result code as the
 * output.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

internal class AuthPersonsContract : ActivityResultContract<AuthPersonsIn, Int>() {
    /**
     * Context is unused; FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance
     * in the task.
     */
    override fun createIntent(context: Context, input: AuthPersonsIn) =
        AuthPersonsActivity::class.intent(input.toBundle(),
            null,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}
