/*
 * Launches PassportScanActivity with no input and turns whatever it returns into a
 * PassportScanOut.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent
import kotlin.Unit

class PassportScanContract : ActivityResultContract<Unit, PassportScanOut>() {
    override fun createIntent(context: Context, input: Unit) =
        PassportScanActivity::class.intent(null, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * resultCode is ignored, and missing or mistyped data becomes PassportScanOut(null), so
     * callers always get an object and check only whether scan is null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PassportScanOut {
        return PassportScanOut.fromIntent(intent) ?: PassportScanOut(null)
    }
}
