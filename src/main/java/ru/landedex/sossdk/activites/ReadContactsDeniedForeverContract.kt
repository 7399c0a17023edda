/*
 * Starts ReadContactsDeniedForeverActivity with its input bundled and reports only the raw result
 * code.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

class ReadContactsDeniedForeverContract : ActivityResultContract<ReadContactsDeniedForeverIn, Int>() {
    override fun createIntent(context: Context, input: ReadContactsDeniedForeverIn) =
        ReadContactsDeniedForeverActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * Returned data is ignored. RESULT_OK means the permission was granted while the screen was
     * open, and any other code means it was not.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode;
    }
}
