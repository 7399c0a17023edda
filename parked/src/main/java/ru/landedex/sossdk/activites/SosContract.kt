package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

/**
 * FLAG_ACTIVITY_CLEAR_TOP reuses an existing SosActivity in the task and closes the activities
 * above it.
 */
internal class SosContract : ActivityResultContract<SosIn, Int?>() {

    override fun createIntent(context: Context, input: SosIn): Intent {
        return SosActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Returns the raw result code and ignores the result intent. It is never null despite the
     * nullable type.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        return resultCode
    }

}
