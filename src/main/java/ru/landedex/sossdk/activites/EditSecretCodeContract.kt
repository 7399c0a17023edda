/*
 * Activity result contract that starts EditSecretCodeActivity with the input's bundle and the
 * clear-top flag, then turns the returned intent into an EditSecretCodeOut or null.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

class EditSecretCodeContract : ActivityResultContract<EditSecretCodeIn, EditSecretCodeOut?>() {

    override fun createIntent(context: Context, input: EditSecretCodeIn): Intent {
        return EditSecretCodeActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * The result code is not checked, so a cancelled screen still gives whatever model the intent
     * carries, and null when there is no intent or no model.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): EditSecretCodeOut? {
        return EditSecretCodeOut.fromIntent(intent)
    }
}
