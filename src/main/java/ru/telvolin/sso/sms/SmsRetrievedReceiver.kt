/*
 * Broadcast receiver that takes the consent intent out of an SMS_RETRIEVED_ACTION broadcast and
 * passes it to its callback.
 */
package ru.telvolin.sso.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

internal class SmsRetrievedReceiver(
    private val callback: (Intent) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        if (SmsRetriever.SMS_RETRIEVED_ACTION == action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // A status other than SUCCESS, or a broadcast without a consent intent, is dropped
            // without calling the callback.
            if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    ?.let(callback)
            }
        }
    }
}
