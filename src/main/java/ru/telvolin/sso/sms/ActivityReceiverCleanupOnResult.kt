/*
 * Does the same unregistering as ActivityReceiverCleanup; handleSmsResult runs it once a consent
 * result arrives.
 */
package ru.telvolin.sso.sms

import android.app.Activity

internal class ActivityReceiverCleanupOnResult(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        SmsConsentHelper.receiver?.let {
            activity.unregisterReceiver(it)
        }
    }
}
