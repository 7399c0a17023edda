/*
 * Starts EditPhoneNumberActivity with the input's bundle as extras and FLAG_ACTIVITY_CLEAR_TOP,
 * and turns the returned intent into an EditPhoneNumberOut.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

internal class EditPhoneNumberContract : ActivityResultContract<EditPhoneNumberIn, EditPhoneNumberOut?>() {

    override fun createIntent(context: Context, input: EditPhoneNumberIn): Intent = EditPhoneNumberActivity::class.intent(input.toBundle(),
        null,
        Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )

    /**
     * The result code is ignored, so the outcome depends only on what
     * EditPhoneNumberOut.fromIntent finds in the intent, including a null intent when no result
     * was set.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): EditPhoneNumberOut? = EditPhoneNumberOut.fromIntent(intent)

}
