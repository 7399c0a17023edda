/*
 * Activity result contract for the how-to-come screen: it starts HowToComeFrameActivity with the
 * input's bundle and the clear-top flag, and passes the extras of the returned intent to
 * HowToComeFrameOut.fromBundle.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

class HowToComeContract : ActivityResultContract<HowToComeFrameIn, HowToComeFrameOut?>() {

    override fun createIntent(context: Context, input: HowToComeFrameIn): Intent {
        return HowToComeFrameActivity::class.intent(input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): HowToComeFrameOut? {
        // A null intent passes null extras on, and the result code is ignored.
        return HowToComeFrameOut.fromBundle(intent?.extras)
    }
}
