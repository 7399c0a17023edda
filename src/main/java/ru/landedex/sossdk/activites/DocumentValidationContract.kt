/*
 * Launches DocumentValidationActivity with a DocumentValidationIn and reports the raw result code,
 * ignoring any returned intent data.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

internal class DocumentValidationContract : ActivityResultContract<DocumentValidationIn, Int>() {
    /**
     * Context is unused; clear-top closes activities above an existing instance of the screen in
     * the task.
     */
    override fun createIntent(context: Context, input: DocumentValidationIn) =
        DocumentValidationActivity::class.intent(input.toBundle(),
            null,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}
