/*
 * An activity result contract: it puts the input's bundle into the intent for the confirmation
 * activity and builds the outcome from the returned intent.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

internal class EditPhoneConfirmContract : ActivityResultContract<EditPhoneConfirmIn, EditPhoneConfirmOut>() {


    override fun createIntent(context: Context, input: EditPhoneConfirmIn): Intent =  with(input) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and finishes the
        // activities above it.
        EditPhoneConfirmActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): EditPhoneConfirmOut {
        // The result code is ignored; the outcome comes only from the intent, and a null intent is
        // passed to fromIntent unchanged.
        return EditPhoneConfirmOut.fromIntent(intent)
    }
}
