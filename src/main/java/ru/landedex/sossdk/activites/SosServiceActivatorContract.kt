/*
 * Starts SosServiceActivatorActivity with the caller's input bundle, clearing activities above it
 * in the task. It maps only the result code to a success or cancelled activation outcome.
 */
package ru.landedex.sossdk.activites

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent
import ru.landedex.sossdk.models.service.SosServiceActivationResult

internal class SosServiceActivatorContract : ActivityResultContract<SosServiceActivatorIn, SosServiceActivationResult>() {

    override fun createIntent(context: Context, input: SosServiceActivatorIn): Intent {
        return SosServiceActivatorActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SosServiceActivationResult {
        // Only RESULT_OK counts as SUCCESS. RESULT_CANCELED and every other code map to CANCELLED,
        // and the result intent's extras are never read.
        return if (resultCode == Activity.RESULT_OK) SosServiceActivationResult.SUCCESS
        else SosServiceActivationResult.CANCELLED
    }

}
