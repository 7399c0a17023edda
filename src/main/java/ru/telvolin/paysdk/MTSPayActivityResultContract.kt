/*
 * Lets a host launch the payment screen through the activity result API: createIntent builds the
 * launch intent from the init options via MTSPaySdk, and parseResult turns the returned intent
 * into the result message.
 */
package ru.telvolin.paysdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.telvolin.paysdk.contracts.MTSPayContracts
import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.contracts.MTSPayResultMessage

/** Opens [MTSPayActivity] with the given options and reads back its [MTSPayResultMessage]. */
class MTSPayActivityResultContract : ActivityResultContract<MTSPayInitOptions, MTSPayResultMessage>() {

    override fun createIntent(context: Context, input: MTSPayInitOptions): Intent =
        MTSPaySdk.createLaunchIntent(context, input)

    /**
     * The result code is not used; only the returned intent, possibly null, is passed on.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): MTSPayResultMessage =
        MTSPayContracts.parseResult(intent)
}
