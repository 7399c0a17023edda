/*
 * Opens SettingsActivity with the SettingsIn bundle as extras and hands back the raw result code.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

class SettingsContract : ActivityResultContract<SettingsIn, Int?>() {

    override fun createIntent(context: Context, input: SettingsIn): Intent {
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing SettingsActivity in the task
        // instead of stacking a second one.
        return SettingsActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        // The result intent is ignored; the returned code is never null despite the nullable type.
        return resultCode
    }
}
