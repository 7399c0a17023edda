/*
 * Registers the SMS receiver for SMS_RETRIEVED_ACTION after the user-consent task succeeds;
 * startSmsConsent calls it from addOnSuccessListener, and the Void? argument is ignored.
 */
package ru.telvolin.sso.sms

import android.app.Activity
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever

internal class ReceiverRegistration(
    private val activity: Activity,
    private val receiver: SmsRetrievedReceiver
) : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Requiring SEND_PERMISSION means this exported receiver only accepts broadcasts from
        // senders holding that permission; the null handler delivers them on the main thread.
        ContextCompat.registerReceiver(
            activity,
            receiver,
            filter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }
}
