/*
 * Launches the mini widget activity with the init options as an extra, then turns the intent it
 * returns into a result message. The result code is ignored.
 */
package ru.telvolin.paysdk.presentation.widget

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.MTSPayResultType
import ru.telvolin.paysdk.presentation.model.internal.InternalInitOptions

public class MTSPayMiniWidgetActivityResultContract: ActivityResultContract<InternalInitOptions, MTSPayResultMessage>() {
    override fun createIntent(context: Context, input: InternalInitOptions): Intent {
        return Intent(context, MTSPaySdkMiniWidgetActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra(MTSPaySdkMiniWidgetActivity.ARG_PAY_OPTIONS, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MTSPayResultMessage {
        // The key matches the extra set by the init fragment. A missing extra, or one of another
        // type, yields PAY_USER_CANCEL, for example when the user leaves with back.
        val result = intent?.getSerializableExtra("paySdkResultMessage") as? MTSPayResultMessage
            ?: MTSPayResultMessage(MTSPayResultType.PAY_USER_CANCEL)
        return result
    }
}
