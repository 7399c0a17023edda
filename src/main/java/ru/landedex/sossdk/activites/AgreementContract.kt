/*
 * Launches the agreement screen with its input bundled into the intent and hands back the raw
 * result code.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

internal class AgreementContract : ActivityResultContract<AgreementIn, Int?>() {

    override fun createIntent(context: Context, input: AgreementIn): Intent =
        AgreementActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * The returned intent is ignored; only the code matters.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
