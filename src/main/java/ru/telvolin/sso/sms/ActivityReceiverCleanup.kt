/*
 * When invoked, unregisters the shared SmsConsentHelper.receiver from the activity, if one is set.
 */
package ru.telvolin.sso.sms

import android.app.Activity

internal class ActivityReceiverCleanup(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        SmsConsentHelper.receiver?.let {
            activity.unregisterReceiver(it)
        }
    }
}
