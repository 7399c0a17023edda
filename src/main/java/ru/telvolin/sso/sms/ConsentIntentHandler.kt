/*
 * Takes the consent intent from SmsRetrievedReceiver and passes it to the launcher callback
 * through SsoUtils.runSafely.
 */
package ru.telvolin.sso.sms

import android.content.Intent
import ru.telvolin.sso.utils.SsoUtils

internal class ConsentIntentHandler(
    private val callback: ConsentLauncherCallback
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        SsoUtils.runSafely(IntentDeliveryTask(callback, intent))
    }
}
